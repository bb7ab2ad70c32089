/*
 * Loads the GpioHelper native library when the class is initialized and wraps its GPIO read and
 * write calls. A device identity is read from Android system properties through reflection and
 * reduced to a small integer flag. The name-based wrappers use the project flag to look up a pin
 * number in ZedGpioEnum and then call the single-pin natives. The switch and bus wrappers pass the
 * project flag as the native call's first argument. gpioWrite and gpioRead pass the platform flag
 * instead.
 */
package com.evsatix.jnicall;

import java.lang.reflect.Method;

public class GpioNative {

	static {
		// If the library cannot be found, class initialization fails with UnsatisfiedLinkError, so
		// the first use of any member of this class throws.
		System.loadLibrary("GpioHelper");
	}

	public static native int getGpioVal(int gpioNum);
	/**
	 * The private native overloads are reached only through the public wrappers below, which fill
	 * in the leading flag argument.
	 */
	private static native int getGpioVal(int platform, int SwNum, char Bus, int BusNum);
	public static native int setGpioVal(int gpioNum, int val);
	private static native int setGpioVal(int platform, int SwNum, char Bus, int BusNum, int val);
	public static native void gpioClose();
	public static native int gpioOpen();

	/**
	 * These share names with the public gpioWrite and gpioRead below, which take one fewer
	 * argument, so overload resolution by argument count separates them.
	 */
	private static native int gpioWrite(int platform, int SwNum, char Bus, int BusNum, int val);
	private static native int gpioRead(int platform, int SwNum, char Bus, int BusNum);


	/**
	 * GPIO编号表：项目标志 + 名称 -> GPIO号
	 **/
	public enum ZedGpioEnum
	{
		/**
		 * The first value matches a getProjectFlag result, the string is the lookup key, and the
		 * last value is the pin passed to the natives. The same key maps to different pins per
		 * project, e.g. "ZEDIO1" gives 165 under flag 1 but 155 under flag 2, so lookups need both
		 * values.
		 */
		ZEDGPIO1_1(1, "ZEDIO1", 165),
		ZEDGPIO1_2(1, "ZEDIO2", 170),
		ZEDGPIO1_3(1, "ZEDIO3", 164),
		ZEDGPIO1_4(1, "ZEDIO4", 169),
		ZEDGPIO1_5(1, "ZEDIO5", 171),
		ZEDGPIO2_1(2, "ZEDIO1", 155),
		ZEDGPIO2_2(2, "ZEDIO2", 156),
		ZEDGPIO2_3(2, "ZEDIO3", 157),
		ZEDGPIO2_4(2, "ZEDIO4", 158),
		ZEDGPIO3_1(3, "ZEDIO1", 155),
		ZEDGPIO3_2(3, "ZEDIO2", 156),
		ZEDGPIO3_3(3, "ZEDIO3", 73),
		ZEDGPIO3_4(3, "ZEDIO4", 74),
		ZEDGPIO3_5(3, "ZEDIO5", 32),
		ZEDGPIO3_6(3, "ZEDIO6", 67),
		ZEDGPIO4_1(4, "ZEDIO1", 73),
		ZEDGPIO4_2(4, "ZEDIO2", 74),
		ZEDGPIO5_1(5, "ZEDIO1", 73),
		ZEDGPIO5_2(5, "ZEDIO2", 74),
		ZEDGPIO5_3(5, "ZEDIO3", 5),
		ZEDGPIO5_4(5, "ZEDIO4", 12),
		ZEDGPIO6_1(6, "ZEDIO1", 16),
		ZEDGPIO6_2(6, "ZEDIO2", 17),
		ZEDGPIO6_3(6, "ZEDIO3", 119);

		private int platform;
		private String name;
		private int num;

		ZedGpioEnum(int platform, String name, int num)
		{
			this.platform = platform;
			this.name = name;
			this.num = num;
		}

		public int getPlatform()
		{
			return platform;
		}

		public String getName()
		{
			return name;
		}

		public int getNum()
		{
			return num;
		}

		//找不到时返回-1
		public static int getGpioNum(int platform, String name)
		{
			// Constants are scanned in declaration order and the first one matching both values
			// wins. Names are compared case-sensitively, and a null name matches nothing and
			// yields -1.
			int Value = -1;
			for(ZedGpioEnum zge : ZedGpioEnum.values())
			{
				if(zge.getPlatform() == platform && zge.getName().equals(name))
				{
					return zge.num;
				}
			}
			return Value;
		}

		/**
		 * Constants are process-wide singletons, so these setters change the result of every later
		 * getGpioNum lookup.
		 */
		public void setPlatform(int platform)
		{
			this.platform = platform;
		}

		public void setName(String name)
		{
			this.name = name;
		}

		public void setNum(int num)
		{
			this.num = num;
		}
	}

	public static int setGpioValue(int SwNum, char Bus, int BusNum, int val)
	{
		int PlatformFlag = getPlatformFlag();
		int ProjectFlag = getProjectFlag();
		// The project flag is what fills the native platform parameter here.
		return setGpioVal(ProjectFlag, SwNum, Bus, BusNum, val);
	}

	public static int setGpioValue(String Name, int val)
	{
		int PlatformFlag = getPlatformFlag();
		int ProjectFlag = getProjectFlag();
		// A name that is not in the table for this project gives -1, and that -1 is passed
		// straight to the native call.
		int pin = ZedGpioEnum.getGpioNum(ProjectFlag, Name);

		return setGpioVal(pin, val);
	}

	public static int getGpioValue(String Name)
	{
		int PlatformFlag = getPlatformFlag();
		int ProjectFlag = getProjectFlag();
		int pin = ZedGpioEnum.getGpioNum(ProjectFlag, Name);
		return getGpioVal(pin);
	}

	public static int getGpioValue(int SwNum, char Bus, int BusNum)
	{
		int PlatformFlag = getPlatformFlag();
		int ProjectFlag = getProjectFlag();
		return getGpioVal(ProjectFlag, SwNum, Bus, BusNum);
	}


	public static int getPlatformFlag()
	{
		int pFalg = 0;//unknown
		String hardware = getProperty("ro.board.platform", "unknown");
		// Checks run top down on substrings, and a missing property falls back to "unknown", which
		// matches nothing and returns 0.
		if (hardware.contains("rk3288")) {
			pFalg = 1;
		} else if (hardware.contains("rk3399")) {
			pFalg = 2;
		} else if (hardware.contains("px30")) {
			pFalg = 3;
		} else if (hardware.contains("rk3368")) {
			pFalg = 4;
		}
		return pFalg;
	}


	public static int getProjectFlag()
	{
		int pFalg = 0;//unknown
		String hardware = getProperty("ro.zediel.project", "unknown");

		// The first matching branch wins, so a value containing both "r32" and "r35" yields 1, not
		// 4.
		if(hardware.contains("r33") || hardware.contains("r32") || hardware.contains("r33p") || hardware.contains("rda90")) {
			pFalg = 1;
		} else if (hardware.contains("r39")) {
			pFalg = 2;
		} else if (hardware.contains("rh001")) {
			pFalg = 3;
		} else if (hardware.contains("r35")) {
			pFalg = 4;
		} else if (hardware.contains("rgq40")) {
			pFalg = 5;
		} else if (hardware.contains("re119e")) {
			pFalg = 6;
		}
		return pFalg;
	}


	//通过反射读取系统属性，失败时返回默认值
	public static String getProperty(String key, String defaultValue)
	{
		String value = defaultValue;
		try {
			// SystemProperties is not a public SDK class, so it is reached by name. Off-device, or
			// if the lookup fails, the exception is printed and the default is returned.
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			// The get method is static, so invoke ignores the receiver c.
			value = (String)(get.invoke(c, key, defaultValue));
		}
		catch (Exception e) {
			e.printStackTrace();
		} finally {
			return value;
		}
	}


	/**
	 * This public overload supplies getPlatformFlag() as the first argument to the private native
	 * with the same name.
	 */
	public static int gpioWrite(int gpioNum, char group, int no, int val)
	{
		return gpioWrite(getPlatformFlag(), gpioNum, group, no, val);
	}

	public static int gpioRead(int gpioNum, char group, int no)
	{
		return gpioRead(getPlatformFlag(), gpioNum, group, no);
	}
}
