/*
 * Manual driver for ReportTroubleResolutionImpl. It registers the Incident schema, opens a
 * consumer on the queue named by the externalQ setting, and passes in the root object of the XML
 * file named by args[0]. It then prints the correlation id and text of the next message received.
 */
package com.ibm.websphere.icp.telecom.integration;

import commonj.sdo.helper.XMLHelper;
import commonj.sdo.helper.XSDHelper;

import java.io.FileInputStream;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;

public class ReportTroubleResolutionExample {
	private static Connection conn;

	static MessageConsumer openQueue() throws Exception {
		// The schema is defined before any incident XML is loaded, so loaded documents get its
		// types.
		XSDHelper.INSTANCE.define(ReportTroubleResolutionExample.class.getResourceAsStream("Incident.xsd"), null);
		InitialContext context = new InitialContext();
		conn = ((ConnectionFactory) context.lookup(IntegrationProperties.getString("externalCF"))).createConnection();
		// Delivery to consumers starts only after start(). The connection is kept static so main
		// can close it.
		conn.start();
		return conn.createSession(false, Session.AUTO_ACKNOWLEDGE).createConsumer((Destination) context.lookup(IntegrationProperties.getString("externalQ")));
	}

	public static void main(String[] args) throws Exception {
		MessageConsumer consumer = openQueue();
		new ReportTroubleResolutionImpl().modifyRecordOfResourceFault(XMLHelper.INSTANCE.load(new FileInputStream(args[0])).getRootObject());
		// Waits at most 5000 ms for a single message.
		TextMessage message = (TextMessage) consumer.receive(5000);
		System.out.println("correlation id: " + message.getJMSCorrelationID());
		System.out.println("text: " + message.getText());
		conn.close();
	}
}
