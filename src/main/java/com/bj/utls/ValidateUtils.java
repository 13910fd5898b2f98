/*
 * Format checks for strings using whole-string regex matches. Input that CodeUtils.isEmpty reports
 * as empty returns false before any pattern is compiled.
 */
package com.bj.utls;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtils {

	/**
	 * 
	 * 验证Email地址格式是否正确，Email名称字符正确拼装成的Email地址才是真实有效的
	 * 
	 * 
	 * 
	 * @param email
	 *            String
	 * 
	 * @return boolean 符合格式返回true；不符合格式返回false
	 */

	public static boolean isEmail(String email) {

		if (CodeUtils.isEmpty(email)) {
			return false;
		}

		Pattern pattern = Pattern.compile("\\w+(\\.\\w+)*@\\w+(\\.\\w+)+");
		Matcher m = pattern.matcher(email);

		return m.matches();

	}
	
	
	/**
	 * 判断是否为数字(整数/小数)
	 * @param str
	 * @return
	 */
	public static boolean isNumber(String str) {
		
		if(CodeUtils.isEmpty(str)){
			return false ;
		}
		
		// An optional '-' or digit, then digits, an optional '.', and at least one digit: "-1.5"
		// and ".5" pass, but "1." and "1.2.3" fail.
		Pattern pattern = Pattern.compile("(-|[0-9])?[0-9]*(\\.?)[0-9]+");
		Matcher m = pattern.matcher(str);
		return m.matches();

	}
	 


	// 测试

	public static void main(String[] args) {

		System.out.println(ValidateUtils.isEmail("user88@21cn.com"));

		System.out.println(ValidateUtils.isEmail("12345678@qq.com"));

		System.out.println(ValidateUtils.isEmail("@qq.com"));

		System.out.println(ValidateUtils.isEmail("12345678@"));

		System.out.println(ValidateUtils.isEmail("8@qq.com"));

		System.out.println(ValidateUtils.isEmail("12345678@.com"));

		System.out.println(ValidateUtils.isEmail("12345678@q.com"));

		System.out.println(ValidateUtils.isEmail("12345678@qq.com.cn"));

	}

}
