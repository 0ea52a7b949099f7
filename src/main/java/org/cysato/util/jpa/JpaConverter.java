package org.cysato.util.jpa;

import javax.persistence.AttributeConverter;

public class JpaConverter implements AttributeConverter<JpaEnum, String> {

	@Override
	public String convertToDatabaseColumn(JpaEnum attribute) {
		return attribute == null ? null : attribute.getCode();
	}

	@Override
	public JpaEnum convertToEntityAttribute(String dbData) {
		return null;
	}
}
