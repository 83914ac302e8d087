// Stand-in for Tianyu's kinds of role report.
package com.tygrm.sdk.constan;

public enum UserUploadType {
	OTHER
}
