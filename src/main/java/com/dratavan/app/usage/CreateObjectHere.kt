package com.dratavan.app.usage

class CreateObjectHere {

    /**
     * Shows both ConstructorExample overloads; their argument orders differ.
     */
    private fun makeObject() {
        //Create an object of ConstructorExample
        val carModel1 = ConstructorExample("Ferrari", 2002)

        //Create another object of ConstructorExample
        val carModel2 = ConstructorExample(2200, "Lambo", "AnotherValue")
    }
}
