// Stand-in for the framework's game data.
package com.bzsuper.sdk;

public class UserExtraData {
}
