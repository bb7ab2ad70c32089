/*
 * Deep-copies an object graph through reflection and type checks. The public extension starts a
 * recursive walk with an identity map from each original to its copy. getValueFromCopiedCollection
 * consults that map for every nested value and recurses into deepCopy when no copy exists yet.
 * Boxed primitives and enum constants are returned as they are. Strings, arrays, lists, maps, sets
 * and dates get new containers, and any other class gets a fresh instance whose backing fields are
 * copied one by one.
 */
package com.talvilia.cashpos.app.ext

import java.util.Date
import kotlin.jvm.javaPrimitiveType
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaField

/**
 * 深拷贝
 * 递归拷贝对象，支持所有类型
 */
fun <T : Any> T.deepCopy(): T = deepCopy(this, java.util.IdentityHashMap())

/**
 * 深拷贝
 * 递归拷贝对象，支持所有类型
 * @param obj 待拷贝对象
 * @param copiedObjects 已拷贝对象
 */
private fun <T : Any> deepCopy(obj: T, copiedObjects: MutableMap<Any, Any>): T {
    val javaClass = obj.javaClass
    val kotlinClass = obj.javaClass.kotlin
    // 基础类型直接返回
    if (javaClass.isPrimitive) {
        return obj
    } else if (kotlinClass.javaPrimitiveType != null) {
        return obj
    } else if (obj is Enum<*>) {
        // An enum constant is the only one of its kind, so it is its own copy.
        return obj
    } else if (obj is String) {
        val value = String(obj.toCharArray())
        copiedObjects[obj] = value
        return value as T
    } else if (obj is Array<*>) {
        val arrayList = ArrayList<Any?>()
        obj.forEach {
            if (it == null) {
                arrayList.add(it)
            } else {
                arrayList.add(getValueFromCopiedCollection(it, copiedObjects))
            }
        }
        // clone keeps the runtime component type, so for a String[2] the copies are written back
        // into a String[2], not an Object[].
        val result = obj.clone()
        (arrayList as java.util.ArrayList<*>).toArray(result)
        copiedObjects[obj] = result
        return result as T
    } else if (obj is List<*>) {
        val result = ArrayList<Any?>()
        obj.forEach{
            if (it == null) {
                result.add(it)
            } else {
                result.add(getValueFromCopiedCollection(it, copiedObjects))
            }
            copiedObjects[obj] = result
        }
        result as T
        return result
    } else if (obj is Map<*, *>) {
        // mutableMapOf keeps insertion order. Null keys and null values are stored as null and are
        // not copied.
        val result = mutableMapOf<Any?, Any?>()
        obj.entries.forEach {
            val key = it.key
            val value = it.value
            if (key == null) {
                if (value == null) {
                    result[key] = value
                } else {
                    result[key] = getValueFromCopiedCollection(value, copiedObjects)
                }
            } else if (value == null) {
                result[getValueFromCopiedCollection(key, copiedObjects)] = value
            } else {
                result[getValueFromCopiedCollection(key, copiedObjects)] = getValueFromCopiedCollection(value, copiedObjects)
            }
        }
        copiedObjects[obj] = result
        return result as T
    } else if (obj is Set<*>) {
        // The new set keeps insertion order. Copied elements that turn out equal collapse into one
        // entry.
        val result = mutableSetOf<Any?>()
        obj.forEach {
            if (it == null) {
                result.add(it)
            } else {
                result.add(getValueFromCopiedCollection(it, copiedObjects))
            }
        }
        copiedObjects[obj] = result
        return result as T
    } else if (obj is Date) {
        // A Date gets a new instance with the same millisecond value.
        val value = Date(obj.time)
        return value as T
    } else if (javaClass.isArray) {
        // Primitive arrays are copied element by element.
        val length = java.lang.reflect.Array.getLength(obj)
        val result = java.lang.reflect.Array.newInstance(javaClass.componentType, length)
        System.arraycopy(obj, 0, result, 0, length)
        copiedObjects[obj] = result
        return result as T
    }
    val properties = kotlinClass.memberProperties
    // The class needs an accessible no-argument constructor, or this reflective call throws.
    val newInstance  = javaClass.newInstance()
    // The instance is registered before its fields are walked, so a field that points back to obj
    // resolves to this new instance instead of recursing again.
    copiedObjects[obj] = newInstance
    properties.forEach {
        val field = it.javaField
        if (field != null) {
            // Private backing fields must be made accessible before they can be read or written.
            field.isAccessible = true

            val value = field[obj]
            if (value== null) {
                field[newInstance] = value
            } else {
                // Each non-null field value goes through the identity map, so two fields sharing
                // one object end up sharing one copy.
                field[newInstance] = getValueFromCopiedCollection(value, copiedObjects)
            }
        }
    }
    copiedObjects[obj] = newInstance
    return newInstance
}

/**
 * 已拷贝对象获取对应对象
 */
private fun <T : Any> getValueFromCopiedCollection(value: T, copiedObjects: MutableMap<Any, Any>): T {
    // The lookup uses object identity, so each distinct object gets its own copy.
    return if(copiedObjects.containsKey(value)) {
        // An object already copied returns the stored copy. This is what lets shared and cyclic
        // references be reused.
        copiedObjects[value] as T
    } else {
        var result: Any? = if(!value.javaClass.isPrimitive &&
            value.javaClass.kotlin.javaPrimitiveType == null &&
            !value.javaClass.isArray &&
            value !is Collection<*> &&
            value !is Enum<*>) {
            // 需要递归拷贝对象
            value.javaClass.kotlin.createInstance()
        } else {
            null
        }
        // result is always replaced by the recursive copy.
        // 递归拷贝对象
        result = deepCopy(value, copiedObjects)
        // A copy is kept whenever one was made. Otherwise the original reference is
        // returned.
        if (result != null) {
            // The copy is stored so later references to the same original get the same copy.
            copiedObjects[value] = result
            result as T
        } else {
            value
        }
    }
}
