// Stand-in for the host integration runtime's listener base class: only the logging it gives.
package com.ibm.websphere.icp.integration.ejb;

public class JMSIntegrationListenerHelper {
	protected void log(String message) {
		System.out.println(message);
	}

	protected void logError(String title, String severity, String message) {
		System.err.println(title + " " + severity + ": " + message);
	}
}
