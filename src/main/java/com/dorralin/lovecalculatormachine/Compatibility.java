/*
 * Shows the two names stored in Glob and a random result; subclasses change the range through n
 * and the text through pick(). onCreate binds the views before calling pick(), so an override may
 * read any field.
 */
package com.dorralin.lovecalculatormachine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Random;

public class Compatibility extends Activity {
TextView txtMale,txtFemale,txtResult;
Random rnd = new Random();
/**
 * The inclusive upper bound of the result; nextInt(n) throws unless n is positive.
 */
int n=100;
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.compatibility);
    txtMale = (TextView)this.findViewById(R.id.txtMale);
    txtFemale = (TextView)this.findViewById(R.id.txtFemale);
    txtResult = (TextView)this.findViewById(R.id.txtResult);
    txtMale.setText(Glob.get1);
    txtFemale.setText(Glob.get2);
    txtResult.setText(pick());
}

/** A percentage from 1 to n, picked as KissResult picks its kiss. */
String pick() {
    // nextInt(100) yields 0 to 99, so adding 1 gives "1%" to "100%".
    return (rnd.nextInt(n) + 1) + "%";
}
}
