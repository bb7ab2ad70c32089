package com.talvilia.cashpos.db

/**
 * Type converters named by [AppDatabase]. Every entity column maps to a number, a Boolean or a
 * String (JSON columns are stored as text), so no conversion is registered.
 */
class TypeParamConverters
