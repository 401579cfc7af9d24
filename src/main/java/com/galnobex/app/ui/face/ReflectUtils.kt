/*
 * Reads a static field by name through reflection and returns null when the name is null, the
 * field does not exist, or access fails.
 */
package com.galnobex.app.ui.face

import java.lang.reflect.Field

object ReflectUtils {
    fun <T> getStaticFiledValue(clazz: Class<*>, fieldName: String?): T? {
        if (fieldName == null) return null
        return try {
            val opponent: Field = clazz.getDeclaredField(fieldName)
            // Lets private fields be read too; the null receiver passed to get makes this work
            // only for static fields.
            opponent.isAccessible = true
            // The cast to T is unchecked, so a wrong type argument fails at the caller's use site,
            // not inside this method.
            opponent[null] as T
        } catch (e: NoSuchFieldException) {
            val message = "Can not find field " + fieldName + " in class " + clazz.simpleName
            null
        } catch (e: IllegalAccessException) {
            val message = "Could not access " + fieldName + " in class " + clazz.simpleName
            null
        }
    }
}
