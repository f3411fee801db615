/*
 * Singleton wrapper that loads the native library native-dalnerio-common in its static initializer
 * and exposes its string-returning native methods through getValue accessors. A failed load clears
 * isLoad, after which every accessor returns an empty string without touching native code. Most
 * accessors also catch any Throwable from the native call and return an empty string.
 * getValueLowerN, getValueLowerP, getValueLowerO and getValueS call straight through, so their
 * errors reach the caller. A null returned by native code is passed on unchanged.
 */
package com.dalnerio.biz.utils;

public class DalneRioNativeCommonUtil {
    /**
     * Declared above the static block so its initializer runs first; in the reverse order the true
     * initializer would overwrite a false set by a failed load.
     */
    private static boolean isLoad = true;

    /**
     * The holder class is loaded on the first getInstance call, and the JVM runs its initializer
     * once under class-init locking, so the single instance is created lazily without explicit
     * synchronization.
     */
    private static class InstanceHolder {
        private static DalneRioNativeCommonUtil instance = new DalneRioNativeCommonUtil();
    }

    private DalneRioNativeCommonUtil() {

    }

    static {
        try {
            System.loadLibrary("native-dalnerio-common");
        } catch (Throwable e) {
            // Throwable is caught because a failed load raises UnsatisfiedLinkError, an Error
            // rather than an Exception.
            isLoad = false;
        }
    }

    public static DalneRioNativeCommonUtil getInstance() {
        return InstanceHolder.instance;
    }

    public String getValueB() {
        if (!isLoad) return "";
        String result = "";
        // Catching Throwable here also absorbs an UnsatisfiedLinkError when the library loaded but
        // this method has no native binding, leaving the empty default.
        try {
            result = A();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueI() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = AAc();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueD() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = AAd();
        } catch (Throwable e) {
        }
        return result;
    }


    public String getValueY() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = Aa();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueZ() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = Ab();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueLowerK() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = Af();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueLowerJ() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = Ag();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueLowerL() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = Z();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueJ() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = C();
        } catch (Throwable e) {
        }
        return result;
    }


    public String getValueR() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = F();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueQ() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = G();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueLowerM() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = H();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueLowerN() {
        // No try block: a Throwable from the native call propagates to the caller.
        if (!isLoad) return "";
        return b();
    }

    public String getValueLowerP() {
        if (!isLoad) return "";
        return a();
    }

    public String getValueLowerO() {
        if (!isLoad) return "";
        return c();
    }

    public String getValueX() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = e();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueS() {
        if (!isLoad) return "";
        return d();
    }

    public String getValueW() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = g();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueV() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = h();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueU() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = i();
        } catch (Throwable e) {
        }
        return result;
    }

    public String getValueT() {
        if (!isLoad) return "";
        String result = "";
        try {
            result = f();
        } catch (Throwable e) {
        }
        return result;
    }


    /**
     * Implemented in the loaded native library; each call needs isLoad to be true, which the
     * accessors check first.
     */
    private native String A();

    private native String AAc();

    private native String AAd();

    private native String ABa();

    private native String ABb();

    private native String Aa();

    private native String Ab();

    private native String Af();

    private native String Ag();

    private native String Z();

    private native String C();

    private native String E();


    private native String F();

    private native String G();

    private native String H();

    private native String b();

    private native String a();

    private native String c();


    private native String e();

    private native String d();

    private native String g();

    private native String h();

    private native String i();

    private native String f();

}
