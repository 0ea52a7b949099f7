/*
 * JPA attribute converter that stores a JpaEnum as its code string and maps a stored code back to
 * a constant of the configured enum class.
 */
package org.cysato.util.jpa;

import javax.persistence.AttributeConverter;

public class JpaConverter implements AttributeConverter<JpaEnum, String> {

	/**
	 * 读回时要转换成的枚举类型
	 */
	private final Class<? extends JpaEnum> enumClass;

	public JpaConverter() {
		this(null);
	}

	/**
	 * 每个枚举一个子类, 例如:
	 * public StatusConverter() { super(Status.class); }
	 * @param enumClass 枚举类型
	 */
	public JpaConverter(Class<? extends JpaEnum> enumClass) {
		this.enumClass = enumClass;
	}

	@Override
	public String convertToDatabaseColumn(JpaEnum attribute) {
		return attribute == null ? null : attribute.getCode();
	}

	@Override
	public JpaEnum convertToEntityAttribute(String dbData) {
		// getEnumConstants gives null for a non-enum class, so with the no-arg constructor or a
		// non-enum class every read returns null.
		JpaEnum[] constants = enumClass == null ? null : enumClass.getEnumConstants();
		if (dbData == null || constants == null) {
			return null;
		}
		// Linear scan in declaration order: the first constant whose code equals dbData wins, so a
		// duplicated code resolves to the earlier constant.
		for (JpaEnum constant : constants) {
			// 没有对应编码的值返回 null
			if (constant.getCode().equals(dbData)) {
				return constant;
			}
		}
		return null;
	}
}
