// Stand-in for the framework's SDK parameters.
package com.bzsuper.sdk;

public class SDKParams {
}
