/*
 * JvmName makes the Java facade class CommonConstantsKt instead of the default
 * CommonConstantsKtKt.
 */
@file:JvmName("CommonConstantsKt")

package work.space.superapp.presentation.common

const val VALUE_NOT_RECEIVED = "Value Not Received"
