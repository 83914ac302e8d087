// Stand-in for Tianyu's payment result.
package com.tygrm.sdk.bean;

public class TYRPayBean {
}
