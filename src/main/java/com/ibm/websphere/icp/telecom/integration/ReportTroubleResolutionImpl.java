/*
 * Sends part of an incident data object to a JMS queue as a text message. The constructor reads
 * the connection factory and queue JNDI names plus login values from IntegrationProperties and
 * builds one InitialContext. If that fails, construction fails. Each modifyRecordOfResourceFault
 * call looks up the factory and queue, opens a connection, session and producer, and sends one
 * message. It then closes them and returns the incident unchanged.
 */
package com.ibm.websphere.icp.telecom.integration;

import com.ibm.websphere.icp.integration.ejb.JMSIntegrationListenerHelper;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;

import java.util.Hashtable;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ReportTroubleResolutionImpl extends JMSIntegrationListenerHelper {
	private MessageProducer producer = null;
	private Session jmsSession = null;
	private Connection conn = null;
	private InitialContext context;
	private String cfJNDI = null;
	private String qJNDI = null;

	public ReportTroubleResolutionImpl() {
		try {
			cfJNDI = IntegrationProperties.getString("externalCF");
			qJNDI = IntegrationProperties.getString("externalQ");
			
			System.out.println("\n");
			System.out.println("\n");
			System.out.println("\n");
			System.out.println("\n");
			System.out.println("\n");
			System.out.println("cfJNDI:" + cfJNDI);
			
			Hashtable<String, String> env = new Hashtable<String, String>();

			// The login values go in under the standard JNDI principal and credentials keys.
			env.put("java.naming.security.principal", IntegrationProperties.getString("username"));
			env.put("java.naming.security.credentials", IntegrationProperties.getString("password"));
			context = new InitialContext(env);
		} catch (NamingException e) {
			logError("Error", "FATAL", e.getMessage());
			throw new RuntimeException(e);
		}
	}

	private Object getMyService() {

		return ServiceManager.INSTANCE.locateService("self");
	}
	
	public DataObject modifyRecordOfResourceFault(DataObject aIncident) {

		log("modifyRecordOfResourceFault - will be sent to Impact");
		
		try {
			
			ConnectionFactory cf = (ConnectionFactory) context.lookup(cfJNDI);
			conn = cf.createConnection();
			// A non-transacted, auto-acknowledge session, so the send needs no commit.
			jmsSession = conn.createSession(false, Session.AUTO_ACKNOWLEDGE);
			producer = jmsSession.createProducer((Destination) context.lookup(qJNDI));

			TextMessage txtmessage = jmsSession.createTextMessage();
			// The correlation ID is set only when addressSpecification is present; otherwise the
			// message has none.
			if (aIncident.getDataObject("addressSpecification") != null) {
				String correlationId = aIncident.getDataObject("addressSpecification").getString("id");
				txtmessage.setJMSCorrelationID(correlationId);
			}
			// Every level is null-checked; if any is missing, the message is still sent, with no
			// text body.
			if (aIncident.getDataObject("contactPerson") != null
					&& aIncident.getDataObject("contactPerson").getDataObject("customer") != null
					&& aIncident.getDataObject("contactPerson").getDataObject("customer").getString("status") != null) {

				String status = aIncident.getDataObject("contactPerson").getDataObject("customer").getString("status");
				txtmessage.setText(status);
			}
			producer.send(txtmessage);
		} catch (Exception e) {
			logError("Error", "FATAL", e.getMessage());
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				// The nested finally closes the connection even when closing the producer or
				// session throws.
				try {
					if (producer != null)
						producer.close();
					if (jmsSession != null)
						jmsSession.close();
				} finally {
					if (conn != null)
						conn.close();
				}

			} catch (Exception e) {
				logError("Error", "FATAL", e.getMessage());

			}
		}
		return aIncident;
	}
}
