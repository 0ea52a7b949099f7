package org.cysato.util.jpa;

public interface JpaEnum {
	
	/**
	 * 数据库中存储的对应值
	 * @return
	 */
	String getCode();
	
	/**
	 * 枚举的中文描述
	 * @return
	 */
	String getName();
	
}
