/*
 * Two secondary constructors accept a year and names but store nothing.
 */
package com.dratavan.app.usage

class ConstructorExample {
    constructor(carModelYear: Int, carName: String, anotherValue: String)
    constructor(carName: String, carModelYear: Int)
}
