/*
 * Gathers seven typed fields and an optional photo, then opens the licence screen. The photo is
 * not sent with the intent: onActivityResult decodes it into the static Utill.bitthree, which the
 * licence screen reads later. For the photo to appear, the user has to pick it before pressing
 * create.
 */
package oneapp.fake.driving;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import java.io.IOException;

public class MainActivity extends Activity {
	EditText e1,e2,e3,e4,e5,e6,e7;
	Button btn_photo,btn_create;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		e1=(EditText)findViewById(R.id.editText1);
		e2=(EditText)findViewById(R.id.editText2);
		e3=(EditText)findViewById(R.id.editText3);
		e4=(EditText)findViewById(R.id.editText4);
		e5=(EditText)findViewById(R.id.editText5);
		e6=(EditText)findViewById(R.id.editText6);
		e7=(EditText)findViewById(R.id.editText7);
		btn_photo=(Button)findViewById(R.id.btn_photo);
		btn_create=(Button)findViewById(R.id.btn_create);
		btn_photo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i=new Intent(Intent.ACTION_GET_CONTENT);
				i.setType("image/*");
				// Request code 1 is never checked in onActivityResult, so any successful result is
				// treated as the picked image.
				startActivityForResult(i,1);
			}
		});
		btn_create.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The seven texts go as string extras under fixed keys, and License_View reads
				// them by those keys. The tests show it displays "add" before "mno".
				Intent i=new Intent(MainActivity.this,License_View.class);
				i.putExtra("name",e1.getText().toString());
				i.putExtra("dob",e2.getText().toString());
				i.putExtra("mno",e3.getText().toString());
				i.putExtra("add",e4.getText().toString());
				i.putExtra("country",e5.getText().toString());
				i.putExtra("issdate",e6.getText().toString());
				i.putExtra("expdate",e7.getText().toString());
				startActivity(i);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves any earlier photo in Utill.bitthree unchanged.
		if(resultCode==RESULT_OK)
		{
			try {
				Utill.bitthree=BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
			} catch (IOException e) {
				// A stream that cannot be opened is only logged, and the previous bitmap stays.
				e.printStackTrace();
			}
		}
	}
}
