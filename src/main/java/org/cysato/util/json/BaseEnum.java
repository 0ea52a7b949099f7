package org.cysato.util.json;

/**
 * 接口返回枚举基类
 *
 * 例如: 
 * public enum TestReturnEnum implements BaseEnum {
 * 
 *	TestA("A","测试A"),
 *	TestB("B","测试B");
 *  
 *	private String code;
 *	private String name;
 *	
 *	private TestReturnEnum(String code, String name) {
 * 		this.code = code;
 *  	this.name = name;
 *	}
 *  
 * @Override
 *	public String getCode() {
 * 		return code;
 *	}
 *  
 * @Override
 *	public String getName() {
 *		return name;
 *	}
 *  
 * }
 *
 */
public interface BaseEnum {
	
	/**
	 * 接口返回编码
	 * @return
	 */
	public String getCode();
	
	/**
	 * 枚举的中文描述
	 * @return
	 */
	public String getName();
	
}
