package com.dorralin.lovecalculatormachine;

/** The Compatibility screen with a number of babies from 1 to n in place of the percentage. */
public class Babies extends Compatibility {
{ n=5; }

@Override
String pick() {
    return String.valueOf(rnd.nextInt(n) + 1);
}
}
