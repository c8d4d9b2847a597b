package work.space.superapp;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.BasicSecureTextFieldKtBasicSecureTextField3;
import o.LazyStaggeredGridSlots;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.examplecarrierselfcare";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 211;
  public static final String VERSION_NAME = "11.0.39";
  public static final String SERVER_URL = "";
  public static final String bt_pd = "live";
  public static final String SERVER_URL_PD = "";
  public static final String bt = "prod";
  public static final String mp = "";
  public static final String slk = "";
  public static final String pl = "";
  public static final String pl_pd = "";
  public static final String ss = "";
  public static final String version = "11.0.39";
  public static final String usaw = "";
  public static final String TYPE = "";
  public static final String usaw_pd = "";
  public static final String ul1 = "";
  public static final String ul2 = "";
  public static final String erul = "";

  private static final byte[] encodedBytes = new byte[]{};
  private static int st_index = 0;
  private static int nd_index = 1;
  private static int rd_index = 0;
  private static int th_index = 1;

	// Decodes an obfuscated char array: shifts and transforms each char, rotates the result
	// and optionally reverses it. Exceptions from the reflective calls are rethrown unwrapped.
	private static void decryptString(boolean flag, char[] byteString, int rotation, int charOffset, int length, Object[] str){
		try {
			BasicSecureTextFieldKtBasicSecureTextField3 runtimeData = new BasicSecureTextFieldKtBasicSecureTextField3();
			char[] chars = new char[length];

			runtimeData.b = 0;
			// the reflective step method advances runtimeData.b
			while (runtimeData.b < length) {
				st_index = (nd_index + 121) % 128;
				runtimeData.d = byteString[runtimeData.b];
				chars[runtimeData.b] = (char) (charOffset + runtimeData.d);
				int index = runtimeData.b;
				char current = chars[index];
				char transformed;
				try {
					Object[] args = new Object[2];
					args[1] = seed;
					args[0] = (int) current;
					Object method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(-602592807);
					if (method == null) {
						byte zero = (byte) 0;
						method = LazyStaggeredGridSlots.invoke((char) TextUtils.getTrimmedLength(""),
								TextUtils.lastIndexOf("", '0') + 54,
								52562 - (ViewConfiguration.getJumpTapTimeout() >> 16), 1360663371, false,
								decodeBytesToString(zero, zero, zero), new Class[]{int.class, int.class});
					}
					transformed = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					throw causeOf(e);
				}
				chars[index] = transformed;
				try {
					Object[] args = {runtimeData, runtimeData};
					Object method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(1590139528);
					if (method == null) {
						float maxVolume = AudioTrack.getMaxVolume();
						char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
						int lookup = Color.green(0) + 34;
						float complexToFloat = TypedValue.complexToFloat(0);
						method = LazyStaggeredGridSlots.invoke(key, lookup,
								(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 46165, -741826534,
								false, "", new Class[]{Object.class, Object.class});
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					throw causeOf(e);
				}
			}
			if(rotation>0){
				nd_index = (st_index + 117) % 128;
				runtimeData.e = (int) rotation;
				char[] temp = new char[length];
				System.arraycopy(chars,0,temp,0,chars.length);
				System.arraycopy(temp,0,chars,length-runtimeData.e,runtimeData.e);
				System.arraycopy(temp,runtimeData.e,chars,0,length-runtimeData.e);
			}
			if(flag){
				char[] temp = new char[length];
				runtimeData.b = 0;
				while (runtimeData.b < length) {
					temp[runtimeData.b] = chars[length - runtimeData.b - 1];
					try {
						Object[] args = {runtimeData, runtimeData};
						Object method = LazyStaggeredGridSlots.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(1590139528);
						if (method == null) {
							method = LazyStaggeredGridSlots.invoke((char) TextUtils.getOffsetAfter("", 0),
									Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 33,
									KeyEvent.keyCodeFromString("") + 46165, -741826534, false, "",
									new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						throw causeOf(e);
					}
				}
				chars = temp;
			}
			str[0] = new String(chars);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	static private int seed;
	
	static void initSeed(){
		seed = -1623188152;
	}	
	
	private static String decodeBytesToString(byte seedByte, int start, short count){
		byte[] source = BuildConfig.encodedBytes;
		int st = 1 + count * 3;

		byte[] result = new byte[st];
		int i = 4 + start * 3;
		int k = 69 - seedByte * 2;
		int j = 0;
		if (source == null) {
			k = i + st;
			i++;
		}

		while (true) {
			result[j] = (byte) k;
			j++;
			if (j == st) {
				return new String(result,0);
			}
			k += source[i++];
		}
	}

	private static Throwable causeOf(Throwable e) {
		Throwable cause = e.getCause();
		return cause != null ? cause : e;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	private static final int baseValue = 16;
    public static final String kip;
    public static final Boolean em;
    public static final Boolean sl;

  static {
        initSeed();
		char[] str = {};
		
		Object[] obj = new Object[1];
		decryptString(true, str, (Long.signum(SystemClock.elapsedRealtimeNanos()) + 11), 
			(119 + (ViewConfiguration.getFadingEdgeLength()>>16)), (28 - Color.red(0)),
			obj);
		String decoded = ((String) obj[0]).intern();
		kip = decoded;
    em = true;
    sl = em;
		int check = th_index + 23;
		rd_index = check % 128;
		if (check % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
  }
}
