/*
 * JUnit tests that wrap an XML fragment in an incident root and hand it to
 * ReportTroubleResolutionImpl. Each test then checks the message read from the queue consumer that
 * all tests share.
 */
package com.ibm.websphere.icp.telecom.integration;

import static org.junit.Assert.*;

import commonj.sdo.DataObject;
import commonj.sdo.helper.XMLHelper;

import javax.jms.MessageConsumer;
import javax.jms.TextMessage;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReportTroubleResolutionImplTest {
	private static MessageConsumer consumer;

	/**
	 * The consumer, and the schema registration it brings, is set up once for the whole class.
	 */
	@BeforeClass
	public static void openQueue() throws Exception {
		consumer = ReportTroubleResolutionExample.openQueue();
	}

	private static TextMessage send(String incidentXml) throws Exception {
		DataObject incident = XMLHelper.INSTANCE.load("<incident>" + incidentXml + "</incident>").getRootObject();
		// modifyRecordOfResourceFault must return the very object it was given.
		assertSame(incident, new ReportTroubleResolutionImpl().modifyRecordOfResourceFault(incident));
		return (TextMessage) consumer.receive(5000);
	}

	@Test
	public void sendsAddressIdAndCustomerStatus() throws Exception {
		TextMessage message = send("<addressSpecification><id>A-7</id></addressSpecification>"
				+ "<contactPerson><customer><status>resolved</status></customer></contactPerson>");
		// For example, address id A-7 becomes the correlation id and customer status "resolved"
		// becomes the text.
		assertEquals("A-7", message.getJMSCorrelationID());
		assertEquals("resolved", message.getText());
	}

	@Test
	public void sendsEmptyMessageWithoutAddressOrStatus() throws Exception {
		TextMessage message = send("<contactPerson><customer/></contactPerson>");
		// With no address id and no status, both fields come back null.
		assertNull(message.getJMSCorrelationID());
		assertNull(message.getText());
	}

	@Test
	public void failureInSendIsRethrown() {
		// fail() throws AssertionError, which is not a RuntimeException, so it escapes the catch
		// below. A null incident must surface as a RuntimeException wrapping a
		// NullPointerException.
		try {
			new ReportTroubleResolutionImpl().modifyRecordOfResourceFault(null);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof NullPointerException);
		}
	}
}
