/*
 * Lets the user build a list of before-and-after photo pairs, take or pick each photo, delete
 * photos or rows, and open a comparison screen for a row. The pairs live in the static imageList,
 * which onCreate loads from a SharedPreferences string and ImageAlbumAdapter.refresh writes back
 * after every change; refresh also keeps one editable row at index 0. A tap sets the static
 * selectedCellPos and isBeforeImg. askForOptions and addImage then launch the camera or the
 * gallery, and onActivityResult saves the returned bitmap through FileCache under a new name for
 * that row and side. The static helpers decode, downsample and rotate images from a url or content
 * uri.
 */
package com.fenvarix.siggershairdressers.imagegallery;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.webview.WebviewLoad;
import com.fenvarix.wacclientlib.helpers.DynamicPermissionsActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;

public class ImageAlbum extends DynamicPermissionsActivity {
    private boolean isDenied = false;
    private Context context = null;
    private FileCache fileCache = null;
    /**
     * Rows of the album, shared by every instance and by the adapter. Index 0 is the row being
     * filled, and each onCreate rebuilds the list from preferences.
     */
    public static ArrayList<ImageInfo> imageList = new ArrayList<ImageInfo>();
    private ListView listView;
    private ImageAlbumAdapter adapter;
    protected ActionBar actionBar;
    public static final String SHARED_PREF = "ImageAlbum";
    /**
     * Row hit by the latest tap or long press, or -1 before any touch. onActivityResult,
     * removeImage and removeCell all act on it, so it must still name that row when a camera or
     * gallery result arrives.
     */
    public static int selectedCellPos = -1;
    private static final String defaultImg = "default";
    /**
     * Side that the pending pick or delete applies to: true for the before (left) image, false for
     * the after (right) image.
     */
    public static boolean isBeforeImg = true;
    /**
     * Separators written by saveStandardUserDefaults and split on in onCreate. SDATA ends a row
     * and SIMAGE divides its before name from its after name. Both are plain letters, so
     * String.split treats them as literal text.
     */
    private static final String spliterData = "SDATA";
    private static final String spliterImage = "SIMAGE";
    private static final String IMAGE_SHARED_PREF="IMAGE_SHARED_PREF";
    /**
     * MediaStore entry created in addImage for the camera to write its picture into.
     * onActivityResult reads the bitmap back from it, and onSaveInstanceState keeps it across
     * recreation.
     */
    private Uri cameraImageUri;
    public static final int REQUEST_CODE_CAMERA_PICTURE = 1232;
    public static final int REQUEST_CODE_GALLERY_PICTURE = 1233;
    // uri of the file prepared for the camera, or of the image picked from the gallery
    private static Uri mImageCaptureUri;
    // currently captured file location
    private static String mCurrentPhotoPath;
    /**
     * Image folder used on API levels below 8
     */
    private static final String CAMERA_DIR = "/dcim/";
    private static final String JPEG_FILE_PREFIX = "IMG_";
    /**
     * Image file suffix
     */
    private static final String JPEG_FILE_SUFFIX = ".jpg";
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int PERMISSION_REQUEST_CODE1= 100;
    private static final int PICK_FROM_FILE = 2;
    private static final int PICK_FROM_CAMERA = 1;
    private File fileUri;
    
    private static final int MY_PERMISSIONS_REQUEST_LOCATION_ACCESS = 99;

    /**
     * Opens the given url with a title in the web view activity
     */
    public static void loadUrlInWebView(Context ct, String title, String url) {
        Intent intent = new Intent(ct, WebviewLoad.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ct.startActivity(intent);
    }

    
   

    private void askForOptions() {
        // On Android 10 (Q) and above the picker opens directly. Below that,
        // WRITE_EXTERNAL_STORAGE is requested first through the DynamicPermissionsActivity base,
        // and addImage runs only from the granted callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            addImage();
        } else {
            requestDynamicPermissions(new DynamicPermissionsListener() {
                @Override
                public void addRequiredPermissions(LinkedHashSet<String> permissionsSet) {
                    permissionsSet.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                @Override
                public void onRequestedPermissionsGranted() {
                    addImage();
                }
            });

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_album);
        context = this;
        // A camera or gallery result can reach a recreated activity, or a new process: the row,
        // side and camera entry it is for come back from the saved state.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
            selectedCellPos = savedInstanceState.getInt("selectedCellPos");
            isBeforeImg = savedInstanceState.getBoolean("isBeforeImg");
        }
        fileCache = new FileCache(this);
        String strImages=loadPreferences(context,IMAGE_SHARED_PREF);
        // loadPreferences returns "" when nothing was saved, which takes the else branch and
        // starts from an empty list.
        if(strImages!=null&&strImages.length()>0)
        {
            imageList=new ArrayList<ImageInfo>();
            // Example: "B1SIMAGEA1SDATASIMAGEA2" splits into "B1SIMAGEA1" and "SIMAGEA2", giving
            // the rows (B1, A1) and ("", A2).
            String[] ssData=strImages.split(spliterData);
            if(ssData!=null&&ssData.length>0)
            {
                for(String eachData: ssData)
                {
                    // A row stored as "B1SIMAGE" splits to just ["B1"], because split drops
                    // trailing empty strings, so its after name stays "".
                    String[] singleImageData=eachData.split(spliterImage);
                    String bi="";
                    String af="";
                    if(singleImageData!=null&&singleImageData.length>0)
                    {
                        // Only the first two pieces are used: index 0 is the before name and index
                        // 1 the after name, and a missing piece leaves "".
                        int i=0;
                        for(String eachImage:singleImageData)
                        {
                            if(i==0)
                            {
                                bi=eachImage;
                            }
                            else if(i==1)
                            {
                                af=eachImage;
                            }
                            i++;
                        }
                    }
                    ImageInfo info=new ImageInfo(bi,af);
                    imageList.add(info);
                }
            }

        }
        else
        {
            imageList = new ArrayList<ImageInfo>();
        }
        
        listView = (ListView) findViewById(R.id.imageAlbum_lv);
        adapter = new ImageAlbumAdapter(context);
        listView.setAdapter(adapter);
        
        // This first refresh normalises the loaded rows, adding the blank editing row at index 0
        // when needed, and rewrites the stored string before the list is shown.
        adapter.refresh();

        // The usage dialog is built and shown on every onCreate, including recreations, and its OK
        // button only dismisses it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Left column shows your before image, and the right column shows the after image.\nDelete:\nYou must long press a row to delete a before and after image.\nCompare:\nTouch a row to compare your images\nShare:\nTouch a row and click the bottom share button to email your before and after image.");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,int id) {

            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraImageUri", cameraImageUri);
        outState.putInt("selectedCellPos", selectedCellPos);
        outState.putBoolean("isBeforeImg", isBeforeImg);
    }

 // Function to store user data to Shared Preferences 
    public static  void savePreferences(Context mContext, String key, String value)
    {
        // commit writes synchronously before returning, and its success flag is ignored.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SHARED_PREF, MODE_PRIVATE);
        // Creating an Editor object to edit(write to the file)
        SharedPreferences.Editor myEdit = sharedPreferences.edit();
        myEdit.putString(key, value);
        myEdit.commit();
    }

    /**
     * Returns "" when the key is missing or reading fails. mContext is cast to Activity, so
     * callers must pass an Activity.
     */
    public static String loadPreferences(Context mContext, String key) {
        String result = "";
        SharedPreferences sharedPreferences = ((Activity) mContext).getSharedPreferences(SHARED_PREF,
                MODE_PRIVATE);
        try {
            result = sharedPreferences.getString(key, "");
        } catch (Exception e) {
        }

        return result;
    }
    
    private void showMatchImage()
    {
        // The keys are passed exactly as spelled here, "berfore" included, and carry the file
        // names stored for the selected row.
        ImageInfo modelObj=imageList.get(selectedCellPos);
        Intent intent=new Intent(this, ImageMatch.class);
        intent.putExtra("berfore", modelObj.getBefore_name());
        intent.putExtra("after", modelObj.getAfter_name());
        startActivity(intent);
    }
    
    private boolean isMatchImg()
    {
        // Row 0 is the editing row and never counts, so taps there pick images instead of opening
        // the comparison. Any other row counts when it has at least one non-empty name; && binds
        // tighter than ||, so each side is tested on its own.
        if(selectedCellPos!=0)
        {
            ImageInfo modelObj=imageList.get(selectedCellPos);
            if(modelObj.getBefore_name()!=null&&modelObj.getBefore_name().length()>0 || (modelObj.getAfter_name()!=null&&modelObj.getAfter_name().length()>0))
            {
                return true;
            }
        }
        return false;
    }

    private void removeCell()
    {
        // A long press on row 0 does nothing, and other rows need at least one image (isMatchImg)
        // before the confirm dialog appears.
        if(selectedCellPos!=0)
        {
            if(isMatchImg()) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Delete");
                alertDialog.setMessage("Are you sure you want to remove this image?");
                alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is read again when Yes is pressed, so the value of
                        // selectedCellPos at that moment is used. Both files are deleted, the row
                        // is removed, and refresh saves the list again.
                        ImageInfo modelObj = imageList.get(selectedCellPos);
                        fileCache.deleteFile(modelObj.getBefore_name());
                        fileCache.deleteFile(modelObj.getAfter_name());
                        imageList.remove(selectedCellPos);
                        adapter.refresh();
                    }
                });
                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                alertDialog.setCancelable(true);
                AlertDialog alert = alertDialog.create();
                alert.setCanceledOnTouchOutside(true);
                alert.show();
            }
        }
    }
    
    private void removeImage()
    {
        // Deletes only the file of the side chosen by isBeforeImg and clears that name to "",
        // which refresh and getView then treat as an empty side.
        ImageInfo modelObj=imageList.get(selectedCellPos);
        if(isBeforeImg)
        {
            fileCache.deleteFile(modelObj.getBefore_name());
            
            modelObj.setBefore_name("");
        }
        else
        {
            fileCache.deleteFile(modelObj.getAfter_name());
            modelObj.setAfter_name("");
        }
        adapter.refresh();
    }

    private void addImage() {
        // Item 0 starts the camera with request code PICK_FROM_CAMERA and item 1 starts the
        // gallery picker with PICK_FROM_FILE. Both results come back to onActivityResult.
        String[] options = new String[]{"Take from camera", "Select from gallery"};
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.select_dialog_item, options);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Select Image");

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int item ) {
                //pick from camera
                if (item == 0) {
                    // Determine Uri of camera image to  save.
                    File f = null;

                    try {
                        // setUpPhotoFile only builds a path, and mCurrentPhotoPath and
                        // mImageCaptureUri record it for the EXIF rotation in getDrawableImage.
                        // The camera itself writes to the MediaStore entry created below, not to
                        // this path.
                        f = setUpPhotoFile();
                        mCurrentPhotoPath = f.getAbsolutePath();
                    } catch (IOException e1) {
                        Globals.log(this, "e1.getMessage() : " + e1.getMessage());
                        e1.printStackTrace();
                        f = null;
                        mCurrentPhotoPath = null;
                    }

                    mImageCaptureUri = Uri.fromFile(f);

                    Globals.log(this, "f : " + f);
                    Globals.log(this, "mImageCaptureUri : " + mImageCaptureUri);

                    try {
                        // A new MediaStore row is inserted first and passed as EXTRA_OUTPUT, so
                        // the full-size picture lands there and is read back through
                        // cameraImageUri. If no camera app exists, the ActivityNotFoundException
                        // is printed and no result arrives.
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.TITLE, "New Picture");
                        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                        cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

                        startActivityForResult(
                                intent, PICK_FROM_CAMERA);

                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (item == 1) {
                    Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Complete action using"), PICK_FROM_FILE);

                }
            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

   

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // drawable stays null for a cancelled result, a decode failure or any other request code,
        // and then only the "No Image Found" toast is shown.
        BitmapDrawable drawable=null;
        
        switch (requestCode) {
            case PICK_FROM_CAMERA:
            {
                if (resultCode == Activity.RESULT_OK) {
            	  
                	  try
                	  {
                		  // getBitmap decodes the picture at full size from cameraImageUri,
                		  // without the downsampling and rotation done in getDrawableImage.
                		  Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),cameraImageUri);
       			       
                		   drawable=new BitmapDrawable(getResources(), bitmap);
       			     
       			     } 
                	  catch (IOException e)
       			    {
       			       e.printStackTrace();
       			     }
                	  
                	  getRealPathFromURI(cameraImageUri);
                	   
                }
            }
            
            break;
            case PICK_FROM_FILE:
           {
	                if (resultCode == Activity.RESULT_OK) {
	                    // The picked uri is kept in the static mImageCaptureUri, which
	                    // getDrawableImage reads for the gallery orientation.
	                    mImageCaptureUri = data.getData();
	                     try
	                	  {
	            		    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),mImageCaptureUri);
	   			        drawable=new BitmapDrawable(getResources(), bitmap);
	   			      } 
	                	  catch (IOException e)
	   			       {
	   			       e.printStackTrace();
	   			      }
	                }
        	}
        	break;
			
        }
        
        Globals.log(this, "drawable : "+drawable);
        
       if(drawable!=null)
       {    
    	   // The stored name is "Before_Image" or "After_Image" followed by the current time
    	   // formatted as yyyyMMdd_HHmmss.
    	   String randomFileName=getRandomFileName();
    	   if(isBeforeImg)
    	   {
    		   randomFileName="Before_Image"+randomFileName;
    	   }
    	   else
    	   {
    		   randomFileName="After_Image"+randomFileName;
    	   }
    	   Bitmap bitmap=drawable.getBitmap();
    	   fileCache.saveImageFile(bitmap, randomFileName);
    	   // The bitmap goes to row selectedCellPos and side isBeforeImg, both set by the tap that
    	   // started the pick and restored from saved state after a recreation. refresh then
    	   // stores the list and may add a new blank row 0.
    	   ImageInfo imgModel=imageList.get(selectedCellPos);
    	   if(isBeforeImg)
    	   {
    		   imgModel.setBefore_name(randomFileName);
    	   }
    	   else
    	   {
    		   imgModel.setAfter_name(randomFileName);
    	   }
    	   adapter.refresh();
       }
       else
       {
    	   Toast.makeText(ImageAlbum.this,"No Image Found", Toast.LENGTH_LONG).show();
       }
    
    }
    
    private String getRealPathFromURI(Uri contentUri) 
    {
    	// Reads the DATA column, the file path, of the first row the content uri resolves to,
    	// using the deprecated managedQuery.
    	String[] proj = {MediaStore.Images.Media.DATA};
    	    Cursor cursor = managedQuery(contentUri, proj, null, null, null);
    	    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
    	    cursor.moveToFirst();
    	    return cursor.getString(column_index);
	}
    
    private void startCropImageActivity(Uri imageUri) {
        // Opens the cropping library's crop screen for the uri, with guidelines shown and
        // multi-touch enabled. The library reports back through onActivityResult.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    /**
     * Set up the {@link File} object to be stored in {@link #mCurrentPhotoPath}
     */
    private File setUpPhotoFile() throws IOException {
        File f = createImageFile();
        mCurrentPhotoPath = f.getAbsolutePath();

        Globals.log(this, "setUpPhotoFile() :: f : " + f);

        return f;
    }

    /**
     * Returns the location on disk where the image gets saved.
     * If the media is mounted:
     *
     * <pre>getExternalStoragePublicDirectory({@link Environment#DIRECTORY_PICTURES Environment#DIRECTORY_PICTURES})/{@link #getAlbumName()}</pre>
     *
     * If not mounted, or the directory cannot be created, returns null.
     *
     */
    private File getAlbumDir() {
        // storageDir stays null when external storage is not mounted.
        File storageDir = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
                storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getAlbumName());
            } else {
                storageDir = new File(Environment.getExternalStorageDirectory() + CAMERA_DIR + getAlbumName());
            }
            if (storageDir != null) {
                // mkdirs returns false both on failure and when the folder already exists, so
                // exists() separates the two cases and only a real failure returns null.
                if (!storageDir.mkdirs()) {
                    if (!storageDir.exists()) {
                        Log.d("CameraSample", "failed to create directory");
                        return null;
                    }
                }
            }
        }
        return storageDir;
    }

    private String getAlbumName() {
        // The app name is used as the image directory
        return context.getString(R.string.app_name);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is "IMG_" + yyyyMMdd_HHmmss + ".jpg" inside the album folder, and the file
        // itself is not created here.
        String imageFileName = JPEG_FILE_PREFIX + timeStamp + JPEG_FILE_SUFFIX;
        File albumF = getAlbumDir();

        Globals.log(this, "imageFileName : " + imageFileName);
        Globals.log(this, "imageFileName : " + JPEG_FILE_SUFFIX);
        Globals.log(this, "albumF : " + albumF);
        Globals.log(this, "albumF+\"/\"+imageFileName " + albumF + "/" + imageFileName);

        // set up the file inside the album directory
        File imageF = new File(albumF + "/" + imageFileName);
        Globals.log(this, "imageF : " + imageF);
        Globals.log(this, "imageF.getAbsolutePath() : " + imageF.getAbsolutePath());

        return imageF;
    }
    
    /*Timestamp used as the saved image's file name*/
    private String getRandomFileName()
    {
    	// A timestamp with one-second resolution and no prefix; onActivityResult adds the side
    	// prefix.
    	return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    }
    
    public static int getGalleryOrientation(Context mContext, Uri uriPath) {
        // The ORIENTATION column holds degrees, which getDrawableImage passes straight to
        // postRotate.
        String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
        Cursor cursor = mContext.getContentResolver().query(uriPath, projection, null, null, null);
        // Returns 0, no rotation, unless the query matches exactly one row.
        if (cursor.getCount() != 1) {
            cursor.close();
            return 0;
        }

        cursor.moveToFirst();
        int orientation = cursor.getInt(0);
        cursor.close();
        return orientation;
    }  
    
    
    
    /**
     * Decodes the image at url, downsampled to about screen size and rotated upright. Returns null
     * for a null or empty url and on any exception. The stream is opened twice: the first pass
     * decodes only the bounds, the second decodes the pixels with inSampleSize. With isCamera true
     * the rotation comes from the EXIF data at mCurrentPhotoPath, otherwise from the MediaStore
     * orientation of mImageCaptureUri, so those statics must describe the same picture as url.
     */
    public static Drawable getDrawableImage(Context mContext,String url,boolean isCamera)
    {
       try{
        	if(url==null||url.length()==0)
        	{
        		return null;
        	}
        	InputStream is = (InputStream) new URL(url).getContent();
    	   BitmapFactory.Options o = new BitmapFactory.Options();
    	     o.inJustDecodeBounds = true;
    	     BitmapFactory.decodeStream(is, null, o);
    	     is.close();
    	   
    	     int width = o.outWidth;
    	     int height = o.outHeight;
    	     
    	     WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    	     Display display = wm.getDefaultDisplay(); 
    	     
    	     // Integer division: a 4000x3000 image on a 1080x1920 display gives heightRatio
    	     // 3000/1920 = 1 and widthRatio 4000/1080 = 3, so scaleValue becomes 3. BitmapFactory
    	     // rounds inSampleSize down to a power of two, so this decodes at half size,
    	     // 2000x1500.
    	     int heightRatio = height/display.getHeight();
    	     int widthRatio = width/display.getWidth();
    	     
    	     int scaleValue =1;
    	     
    	     if (heightRatio > 1 || widthRatio > 1)
    	     {    
    	       if (heightRatio > widthRatio)
    	       {
    	         scaleValue =  heightRatio ;
    	       }else{
    	          scaleValue =  widthRatio ;
    	       }    
    	     }
    	     
    	     BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
    	     scaleOptions.inSampleSize = scaleValue ;
    	     is = (InputStream) new URL(url).getContent();
    	   Bitmap  bitmap = BitmapFactory.decodeStream(is, null, scaleOptions);
    	     is.close();
    	     width = bitmap.getWidth();   
    	     height = bitmap.getHeight();
    	     Matrix matrix = new Matrix();
    	     if(isCamera)
    	     {
    	    	 matrix.postRotate(getFileOrientation(mCurrentPhotoPath));	 
    	     }
    	     else
    	     {
    	    	  matrix.postRotate(getGalleryOrientation(mContext,
                     mImageCaptureUri));	 
    	     }
    	    

    	     // Copies the decoded bitmap through the rotation matrix with filtering, so for 90 or
    	     // 270 degrees the width and height swap in the result.
    	     bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    	     BitmapDrawable drawable = new BitmapDrawable(bitmap);
    	    
    	     return drawable;
      } catch (Exception e)
      {
         e.printStackTrace();
      }
       
       return null;
    }

  
    public static Drawable getDrawableImage(Context mContext,Uri uri)
    {
    	try
    	{
    		Cursor cursor = ((Activity) mContext).getContentResolver().query(uri, null, null, null, null);
    	
    		String path;

    		if (cursor == null) {
    			path = uri.getPath();
    		}
    		else {
    			cursor.moveToFirst();
    			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
    			path = cursor.getString(idx);
    			cursor.close();
    		}
    		
    		return getDrawableImage(mContext, "file://"+path,false);
    	}
    	catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return null;
    }
    
    /**
     * Maps the EXIF orientation tag to clockwise degrees (0, 90, 180 or 270). Flipped or
     * transposed orientations, a missing tag or an unreadable file all give 0.
     */
    public static int getFileOrientation(String imagePath) {
        ExifInterface  exifReader = null;
        int rotationAngle = 0;
        try {
            exifReader = new ExifInterface (imagePath);

            int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    rotationAngle = 0;
                    break;
            }

        } catch (Exception e) {}

        return rotationAngle;
    }
    
    
	/**
	 * Binds imageList to rows of two images and owns refresh, which normalises and saves the list.
	 * Its click listeners call the activity's pick, delete and compare methods.
	 */
	public class ImageAlbumAdapter extends BaseAdapter
	{
		
	    private ImageLoader afterImgLoader;
		private ImageLoader beforeImgLoader;
		private LayoutInflater mInflater;
		private Context context;
		
		private View.OnLongClickListener onLongClickListener=new View.OnLongClickListener()
		{

		      @Override
		      public boolean onLongClick(View v)
		      {
		        // The clicked ImageView's grandparent must be the cell layout that getView tagged
		        // with the row position.
		        selectedCellPos = (Integer) ((View) v.getParent().getParent()).getTag();
		        // Positions greater than the list size are ignored.
		        if(selectedCellPos>imageList.size())
		        {
		        	return false;
		        }
		        removeCell();
		        return true;
		       }
		};
		
		private View.OnClickListener onClickListener=new View.OnClickListener()
				{

					   @Override
					   public void onClick(View v)
					   {
						 selectedCellPos = (Integer) ((View) v.getParent().getParent()).getTag();
						 
						 if(selectedCellPos>imageList.size())
				        {
				        	return;
				        }
						   
					     // Tapping an image picks a picture for an empty side of row 0 or opens
					     // the comparison for any other row; tapping a filled side of row 0 does
					     // nothing. The ImageButtons delete one side's image.
					     switch (v.getId()) {
					      case R.id.before_iv:
					      {
					    	  isBeforeImg=true;
					    	  if(isMatchImg())
					    	  {
					    		  showMatchImage();
					    	  }
					    	  else
					    	  {
					    		  ImageInfo modelObj=imageList.get(selectedCellPos);
					    		  String imgName=modelObj.getBefore_name();
					    		  if(imgName==null||imgName.length()==0)
					    		  {
					    			  askForOptions();
					    		  }
					    	  }
					      }
					        break;
					        
					        case R.id.before_ib:
					        {
					        	isBeforeImg=true;
					        	removeImage();
					        }
					        break;
					        case R.id.after_iv:{
					    	  isBeforeImg=false;
					    	   if(isMatchImg())
					    	  {
					    		  showMatchImage();
					    	  }
					    	  else
					    	  {
					    		  ImageInfo modelObj=imageList.get(selectedCellPos);
					    		  String imgName=modelObj.getAfter_name();
					    		  if(imgName==null||imgName.length()==0)
					    		  {
					    			  askForOptions();
					    		  }
					    	  }
					        }
					        break;
					        case R.id.after_ib:{
					        	isBeforeImg=false;
					        	removeImage();
						     }
					        break;
					        
					     }
					      

					   }
			
				};
		
		public ImageAlbumAdapter(Context mContext)
		{
			context=mContext;
			mInflater = LayoutInflater.from(mContext);
		}
		
		public void refresh()
		{
			// refresh works on the reversed list, so the top row sits at index size-1 and the row
			// below it at size-2.
			Collections.reverse(imageList);
			
			int size=imageList.size();
			
			if(size>0)
			{
				// Example: after its after image is cleared, [blank, (B1, A1)] becomes [(B1, ""),
				// blank] when reversed. The row below the top lacks an after name, so the top row
				// is dropped and (B1, "") becomes row 0 again. With one row, cellPos is -1 and
				// this step is skipped.
				int cellPos = size-2;
				 if(cellPos!=-1)
				 {
				   ImageInfo modelObj=imageList.get(cellPos);
				   if(modelObj.getAfter_name()==null||modelObj.getAfter_name().length()==0)
				   {
					   imageList.remove(size-1);
				   }
				}
				int newSize=imageList.size();
				if(newSize>0)
				{
					// If the top row now has both names, a blank row is appended and becomes row 0
					// after the second reverse, so [(B, A)] turns into [blank, (B, A)]. An empty
					// list gets a single blank row.
					ImageInfo modelObj=imageList.get(newSize-1);
					if(modelObj.getBefore_name()!=null&&modelObj.getBefore_name().length()>0&&modelObj.getAfter_name()!=null&&modelObj.getAfter_name().length()>0)
				    {
						ImageInfo newModelObj=new ImageInfo("","");
						imageList.add(newModelObj);
				    }
				}
			}
			else
			{
				ImageInfo modelObj=new ImageInfo("","");
				imageList.add(modelObj);
			}
			Collections.reverse(imageList);
			// Only rows with at least one name are stored, so the blank row 0 is never saved. The
			// key is cleared first, so with no such rows the stored value stays "".
			ArrayList<ImageInfo> validImageList=new ArrayList<ImageInfo>();
			
			// Clear the stored list before saving the current one
			ImageAlbum.savePreferences(context, IMAGE_SHARED_PREF, "");
			
			for(ImageInfo model:imageList)
			{
				if((model.getBefore_name()!=null&&model.getBefore_name().length()>0)||(model.getAfter_name()!=null&&model.getAfter_name().length()>0))
			    {
					validImageList.add(model);
				
			    }
			}
			
			if(validImageList.size()>0)
			{
		       saveStandardUserDefaults(validImageList);
	    	}
			notifyDataSetChanged();
			
		}

		@Override
		public int getCount() {
			// The count includes the blank editing row at index 0.
			return imageList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the ImageInfo; rows are always read from imageList
			// directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		       // Every call inflates a fresh cell and creates new ImageLoaders, ignoring
		       // convertView, so tags and listeners are set again for each position.
		       beforeImgLoader=new ImageLoader(context);
		   	   afterImgLoader=new ImageLoader(context);
		   	   
		   		View vi  = mInflater.inflate(R.layout.image_album_cell, null);
		   	    ViewHolder holder=new ViewHolder();
		   	    holder.imageAlbumCellLayout=(LinearLayout) vi.findViewById(R.id.imageAlbumCellLayout);
		   	    holder.before_ib=(ImageButton) vi.findViewById(R.id.before_ib);
			    holder.after_ib=(ImageButton) vi.findViewById(R.id.after_ib);
		   	    holder.before_iv=(ImageView) vi.findViewById(R.id.before_iv);
		   	    holder.after_iv=(ImageView) vi.findViewById(R.id.after_iv);
			    
		   	    holder.imageAlbumCellLayout.setTag(position);  // cell position read back by the click listeners
		   	    holder.before_iv.setOnLongClickListener(onLongClickListener);
		   	    holder.after_iv.setOnLongClickListener(onLongClickListener);
		   	    holder.before_iv.setOnClickListener(onClickListener);
		   	    holder.after_iv.setOnClickListener(onClickListener);
		   	    
		   	    ImageInfo modelObj=imageList.get(position);
		   	    String beforeImgName=modelObj.getBefore_name();
		   	    String afterImgName=modelObj.getAfter_name();
		   	   
		   	    holder.before_ib.setVisibility(View.GONE);
		   	    holder.after_ib.setVisibility(View.GONE);
		   	    
		   	    // In row 0 an empty side shows its placeholder icon through defaultImg, and a
		   	    // filled side gets its delete button.
		   	    if(position==0)
		   	    {
		   	    	 if(beforeImgName==null||beforeImgName.length()==0)
			   	     {
			   		   beforeImgName=defaultImg;
			   	     } else
			   	     {
			   	      holder.before_ib.setVisibility(View.VISIBLE);
			   	      holder.before_ib.setOnClickListener(onClickListener);
			   	     }
		   	    	 
		   	    	if(afterImgName==null||afterImgName.length()==0)
			   	    {
			   	      afterImgName=defaultImg;
			   	    }
		   	    	else
		   	    	{
		   	    	 holder.after_ib.setVisibility(View.VISIBLE);
		   	    	 holder.after_ib.setOnClickListener(onClickListener);
		   	    	}
		   	    }
		   	    
		   	    // Row 1 shows an after delete button only while row 0 is fully blank and row 1 has
		   	    // an after image, so the newest completed pair can still lose its after image.
		   	    if(position==1)
		   	     {
		   	    	 ImageInfo realImgModelObj=imageList.get(0);
		   	    	 String realBeforeName=realImgModelObj.getBefore_name();
		   	    	 String realAfterName=realImgModelObj.getAfter_name();
		   	    	 
		   	    	 if((realBeforeName==null||realBeforeName.length()==0)&&(realAfterName==null||realAfterName.length()==0))
		   	    	 {
		   	    		if(afterImgName!=null&&afterImgName.length()>0)
			   	    	{
			   	    	  holder.after_ib.setVisibility(View.VISIBLE);
			   	    	  holder.after_ib.setOnClickListener(onClickListener);
			   	    	}
		   	    	 }
		   	     }

		   	   // defaultImg marks a side drawn with the bundled before or after icon instead of a
		   	   // stored file; otherwise ImageLoader loads the stored name.
		   	   if(beforeImgName.equalsIgnoreCase(defaultImg))
		   	   {
		   	    holder.before_iv.setImageResource(R.drawable.before_icon);
		   	   }
		   	   else
		   	   {
		   	     beforeImgLoader.DisplayImage(beforeImgName, null,holder.before_iv);
		   	   }
		   	   
		   	   if(afterImgName.equalsIgnoreCase(defaultImg))
		   	   {
		   	    holder.after_iv.setImageResource(R.drawable.after_icon);
		   	   }
		   	   else
		   	   {
		   	    afterImgLoader.DisplayImage(afterImgName, null,holder.after_iv);
		   	  
		   	   }
		   	    
		   	  
		   		return vi;
		   	
			
		}
		
		 private void saveStandardUserDefaults(ArrayList<ImageInfo> imageList)
		 {
		  // For [(B1, A1), (B2, A2)] this builds "B1SIMAGEA1SDATAB2SIMAGEA2". A single row takes
		  // the first branch and ends with SDATA, and the split in onCreate drops that trailing
		  // empty piece.
		  String imgsData="";
		  
		  int size=imageList.size();
		  int pos=0;
		  
		  for(ImageInfo modelObj: imageList)
		  {
		   if(pos==0)
		   {
			   imgsData=modelObj.getBefore_name()+spliterImage+modelObj.getAfter_name()+spliterData;
		   }
		   else if(pos==size-1)
		   {
			   imgsData+=modelObj.getBefore_name()+spliterImage+modelObj.getAfter_name();
		   }
		   else
		   {
		      imgsData+=modelObj.getBefore_name()+spliterImage+modelObj.getAfter_name()+spliterData;
		   }
		   pos++;
		  }
		  
		  ImageAlbum.savePreferences(context, IMAGE_SHARED_PREF, imgsData);
		 }
		
		
		/**
		 * Holds one cell's views. A new one is created in each getView call and is not stored as
		 * the view's tag.
		 */
		class ViewHolder
		{
			private ImageButton before_ib;
			private ImageButton after_ib;
			
			private ImageView before_iv;
			private ImageView after_iv;
			
			private LinearLayout imageAlbumCellLayout;
		}
		
	}
}
