/*
 * Checks that a JpaConverter subclass for a sample enum writes each constant's code and reads the
 * same constant back.
 */
package org.cysato.util.jpa;

import static org.junit.jupiter.api.Assertions.*;

import javax.persistence.Converter;

import org.junit.jupiter.api.Test;

class JpaConverterTest {

	enum Status implements JpaEnum {
		ON("1", "开"), OFF("0", "关");

		private final String code;
		private final String name;

		Status(String code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public String getCode() { return code; }

		@Override
		public String getName() { return name; }
	}

	@Converter
	public static class StatusConverter extends JpaConverter {
		public StatusConverter() {
			// The converter is bound to the enum by passing its class to the superclass
			// constructor.
			super(Status.class);
		}
	}

	@Test
	void writesCodeAndReadsItBack() {
		StatusConverter converter = new StatusConverter();
		for (Status status : Status.values()) {
			String code = converter.convertToDatabaseColumn(status);
			assertEquals(status.getCode(), code);
			assertSame(status, converter.convertToEntityAttribute(code));
		}
		// An unknown code and a null column both map to null instead of throwing.
		assertNull(converter.convertToEntityAttribute("9"));
		assertNull(converter.convertToEntityAttribute(null));
	}
}
