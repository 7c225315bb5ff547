package reflect

import belvera.BelveRa
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * 反射工具类。
 *
 * 本类提供了一些静态方法用于获取反射时的Class、Method等对象。
 * 并且在每个函数中均加上try-catch块，避免反射过程中出现异常导致程序崩溃。
 */
object ReflectionUtils {

    /**
     * 获取指定类名的Class对象
     *
     * @param name 要获取的类名
     * @return Class对象，如果类未找到，则返回空
     */
    @JvmStatic
    fun loadClass(name: String?): Class<*>? {
        // Once BelveRa tracks this class, every method here returns null without attempting any
        // reflection.
        if (BelveRa.isTracked(ReflectionUtils::class.java)) {
            return null
        }

        return try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            BelveRa.reportCrash(ReflectionUtils::class.java, e)
            null
        }
    }

    /**
     * 在指定的Class对象中查找名为 `name` 的方法。
     *
     * @param clazz          要查找方法的Class对象
     * @param name           方法名
     * @param parameterTypes 方法的参数类型数组
     * @return 找到的Method对象，如果未找到则返回空
     */
    @JvmStatic
    fun findMethod(clazz: Class<*>, name: String?, vararg parameterTypes: Class<*>?): Method? {
        if (BelveRa.isTracked(ReflectionUtils::class.java)) {
            return null
        }

        return try {
            // The inner catch treats a missing method as an ordinary miss. Only other throwables
            // reach the BelveRa report.
            try {
                clazz.getMethod(name, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (e: Throwable) {
            BelveRa.reportCrash(ReflectionUtils::class.java, e)
            null
        }
    }

    /**
     * 通过反射调用指定对象的指定方法。
     *
     * @param method 要调用的Method对象
     * @param clazz  方法所在的Class对象
     * @param obj    要调用方法的对象（如果为静态方法，可以为空）
     * @param args   方法的参数（如果方法无参数，可以省略）
     * @return 方法的返回值
     */
    @JvmStatic
    fun invokeMethod(method: Method, clazz: Class<*>, obj: Any?, vararg args: Any?): Any? {
        if (BelveRa.isTracked(ReflectionUtils::class.java)) {
            return null
        }

        return try {
            // A null obj stays null, as a static call needs. An obj that is not an instance of
            // clazz makes cast throw, and that is reported.
            val targetObj = obj?.let { clazz.cast(it) }
            try {
                method.invoke(targetObj, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        } catch (e: Throwable) {
            BelveRa.reportCrash(ReflectionUtils::class.java, e)
            null
        }
    }
}
