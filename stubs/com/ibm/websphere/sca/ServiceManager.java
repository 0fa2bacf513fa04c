// Stand-in for the hosting SCA runtime's service locator; no runtime is here, so it finds nothing.
package com.ibm.websphere.sca;

public class ServiceManager {
	public static final ServiceManager INSTANCE = new ServiceManager();

	public Object locateService(String name) {
		return null;
	}
}
