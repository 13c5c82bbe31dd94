// Stand-in for the hash and text helpers that compiled data classes call.
@file:JvmName("HashHelper")

package helpers

fun mixFloat(value: Float, accumulator: Int, multiplier: Int) = (accumulator + value.hashCode()) * multiplier

fun mixInt(value: Int, accumulator: Int, multiplier: Int) = (accumulator + value.hashCode()) * multiplier

fun concat(number: Int, prefix: String) = prefix + number
