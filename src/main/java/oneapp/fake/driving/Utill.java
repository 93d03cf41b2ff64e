/*
 * Static bitmap slots shared between screens, each starting null; License_View reads bitthree.
 */
package oneapp.fake.driving;

import android.graphics.Bitmap;

public class Utill 
{

	public static Bitmap bitone=null;
	public static Bitmap bitthree=null;
	public static Bitmap bitfour=null;
	public static Bitmap bitfive=null;
}
