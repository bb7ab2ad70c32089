/*
 * Finds, by reflection, the concrete class a subclass supplies for a base class's type parameter;
 * the screen bases use it to learn their view model class. getTypeArgumentClazz walks from the
 * object's class up to the base, recording for each generic superclass what its type variables are
 * bound to, and rawClass turns the final Type into a Class.
 */
package com.ixdevo.fushi.base

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * The class given for type parameter [index] of [base] in the class hierarchy of [obj], following
 * type parameters that intermediate generic classes pass on (e.g. A<VM> : Base<VM, DB> and
 * B : A<MyViewModel>). Where the hierarchy leaves it open, the parameter's bound is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getTypeArgumentClazz(obj: Any, base: Class<*>, index: Int): Class<T> {
    // Keys are the superclasses' type variables; an argument that is itself a type variable is
    // replaced by what a class lower down already bound it to.
    val bindings = HashMap<TypeVariable<*>, Type>()
    var clazz: Class<*> = obj.javaClass
    // Trace for B : A<MyViewModel> with A<VM> : Base<VM, DB>: from B, A's VM maps to MyViewModel;
    // from A, Base's VM maps to A's VM, looked up as MyViewModel, while Base's DB maps to A's DB,
    // still open.
    while (clazz != base) {
        // When base is not a superclass, the walk stops at the top of the hierarchy and the base's
        // own parameter, resolved to its bound, is returned.
        val superClass = clazz.superclass ?: break
        val superType = clazz.genericSuperclass
        if (superType is ParameterizedType) {
            val variables = superClass.typeParameters
            superType.actualTypeArguments.forEachIndexed { i, argument ->
                bindings[variables[i]] = if (argument is TypeVariable<*>) bindings[argument] ?: argument else argument
            }
        }
        clazz = superClass
    }
    // A type variable left open resolves to its first bound, or to Any when it has none.
    return rawClass(bindings[base.typeParameters[index]] ?: base.typeParameters[index]) as Class<T>
}

private fun rawClass(type: Type): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> rawClass(type.rawType)
    is TypeVariable<*> -> rawClass(type.bounds.firstOrNull() ?: Any::class.java)
    is WildcardType -> rawClass(type.upperBounds.firstOrNull() ?: Any::class.java)
    is GenericArrayType -> java.lang.reflect.Array.newInstance(rawClass(type.genericComponentType), 0).javaClass
    else -> Any::class.java
}
