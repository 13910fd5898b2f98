/*
 * Converts iOS app resources for Android: strings-file lines become string resource entries, and
 * image names are rewritten to lowercase with underscores. It can also write pressed-state
 * drawable XML beside an image. Each method works alone on paths it is given, using Commons IO for
 * file access, and prints or swallows I/O errors instead of throwing.
 */
package com.bj.utls;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class UiUtils {
	
	// 将iOS的 "key" = "value"; 行转换为Android的 <string name="key">value</string>
	public static String iosStringToAndroid(String path) {

		File file = new File(path);
		
		StringBuffer sb = new StringBuffer();

		try {
			List<String> list = FileUtils.readLines(file, "utf-8");

			for (int i = 0; i < list.size(); i++) {
				String str = list.get(i);

				if (CodeUtils.isNotEmpty(str)) {

					// Every non-empty line must contain '='; the value is all the text after the
					// first '='. Example: "ok" = "Done"; becomes key ok and value Done. The key
					// loses its quotes, and the value loses its leading quote plus the trailing
					// quote and ';'. '&', '<' and '\'' are escaped for Android.
					String key = str.split("=")[0].trim();
					String value = str.split("=", 2)[1].trim();

					key = key.substring(1, key.length() - 1);
					value = value.substring(1, value.length() - 2);
					value = value.replace("&", "&amp;").replace("<", "&lt;").replace("'", "\\'");

					String str1 = "<string name=\""+key+"\">" + value + "</string>";
					
					sb.append("\n" + str1);
				
				}

			}

		} catch (IOException e) {

			e.printStackTrace();
		}

		return sb.toString();

	}
	
	
	
	
	

	 
	//@	=	_
	//-	=	_
	//大写 变小写 加 _  Hello_World       
	public static String toAndroidName(String str) {
		
		 String str1=str.replaceAll("@", "_").replaceAll("-", "_");
		 
		 for (int i = 65; i < 91; i++) {
			 str1=str1.replaceAll(String.valueOf((char)i), ("_"+String.valueOf((char)i).toLowerCase()));
		 }
		 
		 return str1;
		
	}
	
	
	public static void iosImageToAndroid(String path) {

		File rootfile = new File(path);

		// path must be an existing directory; otherwise listFiles returns null and the loop cannot
		// run.
		File[] files = rootfile.listFiles();

		File outPath = new File(rootfile.getPath() + "/android/");

		if (!outPath.exists()) {
			outPath.mkdirs();
		}

		for (int i = 0; i < files.length; i++) {

			File file = files[i];

			// Only regular files at the top level are copied, so the output folder's contents are
			// not reprocessed.
			if (file.isFile() && (!file.getName().equals("android"))) {

				String filename = file.getName();

				// 在非Drawable文件夹下的文件名，必须使用全部小写英文字母，而且小写之间用下划线隔开，数字0-9也可以用，但是首位不能是数字。drawable文件夹下的文件命名，没有大小写的严格要求。
				filename = filename.replaceAll("@", "_").replaceAll("-", "_");

				// Same renaming rule as toAndroidName.
				for (int i1 = 65; i1 < 91; i1++) {
					filename = filename.replaceAll(String.valueOf((char) i1), ("_"+String.valueOf((char) i1).toLowerCase()));
				}

				try {
					FileUtils.copyFile(file, new File(outPath.getPath() + "/" + filename));
				} catch (IOException e) {
					
					e.printStackTrace();
				}
			}

		}

	}
	
	public static void createImageBG(String ...path) {
		for (int i = 0; i < path.length; i++) {
			try {
				// Failures are swallowed, so one bad path does not stop the rest.
				_createImageBG(path[i]);
			} catch (Exception e) {
				
			}
			
		}
		
	}

	 
	// 为图片生成按下状态的layer-list与selector两个xml文件
	public static void _createImageBG(String path) {
		File file = new File(path);
		
		String fileName=file.getName();
		
		// The base name is the text before the last '.'; for example, "btn.png" gives "btn", which
		// yields "btn_preessed.xml" and "btn_xml.xml" beside the image, and existing files are
		// overwritten.
		String _fileName=StringUtils.substring(fileName, 0, StringUtils.lastIndexOf(fileName, "."));
		
		String _preessedFileName=_fileName+"_preessed";
		String preessedFileName=_fileName+"_preessed.xml";
		String xmlFileName=_fileName+"_xml.xml";
		
		// Layer-list items are drawn in order, so @color/bg is painted over the image; the app
		// must define that color.
		String preessed="<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
				+ "<layer-list xmlns:android=\"http://schemas.android.com/apk/res/android\">\n"
				+ "    <item android:drawable=\"@drawable/"+_fileName+"\"  />\n"
				+ "    <item android:drawable=\"@color/bg\" />\n"
				+ "</layer-list>";
		
		
		// A selector uses the first item that matches, so the plain image must stay last as the
		// fallback state.
		String xml = "" + "<selector xmlns:android=\"http://schemas.android.com/apk/res/android\">\n"
				+ "    <item android:drawable=\"@drawable/"+_preessedFileName+"\" android:state_pressed=\"true\"/>\n"
				+ "    <item android:drawable=\"@drawable/"+_preessedFileName+"\" android:state_focused=\"true\"/>\n"
				+ "    <item android:drawable=\"@drawable/"+_fileName+"\"/>\n"
				+ "</selector>";
		
		try {
			FileUtils.writeStringToFile(new File(file.getParentFile(),preessedFileName), preessed, "utf-8",false);
			FileUtils.writeStringToFile(new File(file.getParentFile(),xmlFileName), xml, "utf-8",false);
		} catch (IOException e) {
			
			e.printStackTrace();
		}
	}
	
}
