/*
 * Pins the text formats of the Information and SMS record classes: which fields each to_string
 * method joins, in what order, and with which separator.
 */
package com.cybedex.mmscoplans;

import static org.junit.Assert.assertEquals;

import com.cybedex.mmscoplans.model.Information;
import com.cybedex.sqlite.model.SmsData;
import com.cybedex.sqlite.model.Sms_data;

import org.junit.Test;

public class RecordFormatsTest {

	@Test
	public void informationJoinsTenValuesWithNullCoordinatesAsZero() {
		// Information joins ten values with |||. The two null coordinates print as 0.0, and the
		// later values keep constructor order. Several arguments, such as p.jpg and the last
		// three, are left out.
		Information information = new Information(1, "p.jpg", null, null, "c", "3001", "4002", "-70",
				"356938035643809", "624010000000001", "624", "01", "SIM", "8962", "RESEAU");
		assertEquals("0.0|||0.0|||null|||3001|||4002|||-70|||356938035643809|||624010000000001|||624|||01",
				information.toString_not_split());
	}

	@Test
	public void smsRecordsKeepTheirFieldOrder() {
		assertEquals("690000101###where123456###2026-12-17###SN1",
				new SmsData("2026-12-17", "690000101", "where123456", "SN1").to_string_no_split_sender());
		assertEquals("690000102###OK###2026-12-17###+23790###2026-12-16###SN2",
				new SmsData("2026-12-17", "690000102", "OK", "+23790", "2026-12-16", "SN2").to_string_no_split_receiver());

		Sms_data sms = new Sms_data("ENVOYE", "690000101", "2026-12-17", "690000999", "stop123456");
		// Sms_data uses ### like SmsData. Its receive format reorders the fields and drops the
		// status and the first date passed to the constructor.
		assertEquals("ENVOYE###690000101###2026-12-17###690000999###stop123456", sms.to_string_no_split_send());
		sms.setSmsc_address("+23790");
		sms.setPhone_receive_date("2026-12-18");
		sms.setSmsc_send_date("2026-12-16");
		assertEquals("+23790###2026-12-18###2026-12-16###690000101###690000999###stop123456", sms.to_string_no_split_receive());
	}
}
