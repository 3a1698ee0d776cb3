/*
 * Collects two names and two optional gallery photos, hands them on through Glob's static fields
 * and starts ResultActivity. A tap on an avatar launches a picker with request code 1 or 2.
 * onActivityResult decodes the returned content URI and updates Glob and the matching avatar only
 * when opening the stream does not throw. The names are read only when Start is tapped, so the
 * intent carries no extras and Glob is the only channel to the next screen.
 */
package com.dorralin.lovecalculatormachine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class Splash extends Activity {
EditText edtMale,edtFemale;
ImageView imgMale,imgFemale;
Button btnStart;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash);

    edtMale = (EditText)this.findViewById(R.id.edtMale);
    edtFemale = (EditText)this.findViewById(R.id.edtFemale);
    imgMale = (ImageView)this.findViewById(R.id.imgMale);
    imgFemale = (ImageView)this.findViewById(R.id.imgFemale);
    btnStart = (Button)this.findViewById(R.id.btnStart);

    // A tap on an avatar picks a gallery photo; the request code tells his (1) from hers (2).
    View.OnClickListener pick = new View.OnClickListener() {
        public void onClick(View v) {
            // The comparison is by identity, so any view other than imgMale maps to code 2.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), v == imgMale ? 1 : 2);
        }
    };
    imgMale.setOnClickListener(pick);
    imgFemale.setOnClickListener(pick);

    btnStart.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            // Read at tap time, so edits made after picking photos are included.
            Glob.get1 = edtMale.getText().toString();
            Glob.get2 = edtFemale.getText().toString();
            startActivity(new Intent(getApplicationContext(), ResultActivity.class));
        }
    });
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick or a result without a URI returns here, leaving Glob and both avatars as
    // they were.
    if (resultCode != RESULT_OK || data == null || data.getData() == null) {
        return;
    }
    Bitmap picked;
    try {
        // decodeStream returns null rather than throwing for bytes that are not an image, so only
        // a failure to open the stream reaches the catch.
        picked = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
    } catch (Exception e) {
        return; // an unreadable pick keeps the previous avatar
    }
    // Any request code other than 1 or 2 is decoded and then dropped.
    if (requestCode == 1) {
        // The URI and the bitmap are stored together, so both Glob fields for one side always come
        // from the same pick.
        Glob.photo = data.getData();
        Glob.result = picked;
        imgMale.setImageBitmap(picked);
    } else if (requestCode == 2) {
        Glob.photo1 = data.getData();
        Glob.result1 = picked;
        imgFemale.setImageBitmap(picked);
    }
}
}
