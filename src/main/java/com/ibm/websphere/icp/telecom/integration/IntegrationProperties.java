/*
 * Reads string settings from one resource bundle loaded once at class initialisation; an unknown
 * key makes getString throw MissingResourceException.
 */
package com.ibm.websphere.icp.telecom.integration;

import java.util.ResourceBundle;

public class IntegrationProperties {
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.ibm.websphere.icp.telecom.integration.integration");

	public static String getString(String key) {
		return BUNDLE.getString(key);
	}
}
