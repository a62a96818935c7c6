/*
 * Opens the camera when the view's surface is created and gets preview frames into one reused
 * buffer. A worker thread turns each frame into an ARGB bitmap through Auxiliar calls and draws it
 * on the surface itself. The preview callback and run() share mFrame through the view's monitor:
 * the callback copies a frame and notifies, and run waits and then processes it. Requests to load
 * or free a filter are plain flags that are acted on at the next processFrame or SaveImage. A
 * click switches to a preview size near 1000 pixels high, grabs one frame, saves it as a JPEG and
 * opens ShowCapture with its path.
 */
package com.fenvimex.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.fenvimex.activities.ShowCapture;
import com.fenvimex.photodream.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable, View.OnClickListener {
	/**
	 * Context used for toasts, string lookups and starting the viewer activity.
	 */
	private Context ctx;
	private static final String TAG = "Sample::SurfaceView";
	
	private Camera mCamera;
	private SurfaceHolder mHolder;
	private int mFrameWidth;
	private int mFrameHeight;
	/**
	 * Copy of the latest preview frame, read by processFrame while the monitor is held; sized like
	 * mBuffer.
	 */
	private byte[] mFrame;
	private boolean mThreadRun;
	private Thread mThread;
	/**
	 * The only buffer queued with the camera, so it is handed back after every callback to keep
	 * frames coming.
	 */
	private byte[] mBuffer;
	/**
	 * Holds width times height ARGB ints filled by Auxiliar.DesdeByte and then copied into
	 * mBitmap.
	 */
	private int[] mRGBA;
	/**
	 * Output bitmap reused for every frame; it is what run draws and what SaveImage writes.
	 */
	private Bitmap mBitmap;
    /**
     * Created on first use and reused on later preview restarts.
     */
    private SurfaceTexture st;
    /**
     * Effect code passed to DesdeByte and also used as the suffix of the saved file name.
     */
    public int process_type;
    /**
     * When set, the next processFrame or SaveImage loads resource filtroACargar at porcentaje and
     * clears the flag.
     */
    public boolean debesCargarFiltro = false;
    public boolean debesLiberarFiltro = false;
    public int filtroACargar = 0;
    public int porcentaje = 100;
	
	private static final int MIN_PREVIEW_PIXELS = 480 * 320; // normal screen
    private static final double MAX_ASPECT_DISTORTION = 0.15;
    /**
     * Extra effect parameters passed to DesdeByte; they are 0 until a SetProccessType call sets
     * them.
     */
    int parametro1;
    int parametro2;


	static final boolean debug = true;

	/**
	 * Registering as the holder callback makes surface creation, change and destruction open,
	 * resize and release the camera.
	 */
	public CameraSurfaceView(Context context) {
		super(context);
		ctx = context;
		mHolder = getHolder();
		mHolder.addCallback(this);
		process_type = Constants.CODEORIGINAL;
	}

	
	/**
	 * This overload also resets both extra parameters to 50, dropping values set earlier by the
	 * three-argument form.
	 */
	public void SetProccessType(int pType) {
		process_type = pType;
		parametro1 = 50;
		parametro2 = 50;
	}
	
	public void SetProccessType(int pType,int param1,int param2) {
		process_type = pType;
		parametro1 = param1;
		parametro2 = param2;
	}	

    @SuppressLint("NewApi")
	public void setPreview() throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                if (st==null)
                st = new SurfaceTexture(10);
                mCamera.setPreviewTexture (st);
            } catch (IOException e) { 
            	Log.i(TAG, "Exception on setPreviewTexture  setPreviewTexture " + e.getMessage());
            }
        }
        else
            try {
				mCamera.setPreviewDisplay(null);
			} catch (IOException e) {
				Log.i(TAG, "Exception on IOException  setPreviewTexture " + e.getMessage());
			}
    }	
	
	@Override
	public void surfaceChanged(SurfaceHolder _holder, int format, int width, int height) {
		if (mCamera != null) {
			// The preview size can only change while the preview is stopped.
			mCamera.stopPreview();
			Camera.Parameters params = mCamera.getParameters();
			
			
			// Example: for a surface 720 high and supported heights 480, 720 and 1080, the gaps
			// are 240, 0 and 360, so 720 is chosen; on a tie the first size wins because the test
			// is strict.
			List<Camera.Size> sizes = params.getSupportedPreviewSizes();
			 
			
			// These surface values remain only when the supported list is empty.
			mFrameWidth = width;
			mFrameHeight = height;
			
			// Pick the supported preview size whose height is closest to the surface height
			int minDiff = Integer.MAX_VALUE;
			if (sizes == null) {
				 Camera.Size pre = params.getPreviewSize();
				 mFrameWidth = pre.width;
				 mFrameHeight = pre.height;
			} else {
				for (Camera.Size size : sizes) {
					if (Math.abs(size.height - height) < minDiff) {
						mFrameWidth = size.width;
						mFrameHeight = size.height;
						minDiff = Math.abs(size.height - height);
					}
				}
			}
			
						
			
			params.setPreviewSize(mFrameWidth, mFrameHeight);
			mCamera.setParameters(params);
			// Reading the parameters again makes the buffer size follow the size the camera
			// reports, not the one requested.
			params = mCamera.getParameters();

			int pw = params.getPreviewSize().width;
			int hw = params.getPreviewSize().height;
			int size = pw * hw;
			// Example: a 640x480 preview in a 12-bits-per-pixel format needs 307200 * 12 / 8 =
			// 460800 bytes.
			size = size * ImageFormat.getBitsPerPixel(params.getPreviewFormat()) / 8;
			
			
			mBuffer = new byte[size];
			mFrame = new byte[size];

			
			mCamera.addCallbackBuffer(mBuffer);
			
			try {
        	setPreview();
        	} catch (IOException e) {}
            
			 
            // Posting an empty canvas pushes one frame through the holder before the preview
            // restarts.
            Canvas canvas = mHolder.lockCanvas();
                   
            mHolder.unlockCanvasAndPost(canvas);
 
			
			
			
			
			// mRGBA and mBitmap are allocated before startPreview so processFrame has targets when
			// the first frame arrives.
			onPreviewStared(params.getPreviewSize().width, params.getPreviewSize().height);
			mCamera.startPreview();
		}
	}
	protected int min(int a, int b) {
		return (a < b) ? a : b;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (debug)
			Log.i(TAG, "surfaceCreated");


        try {

		
	  	    // If the camera cannot be opened, a toast is shown and the method returns before the
	  	    // thread starts, leaving mCamera null so surfaceChanged does nothing.
	  	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
	          Log.i(TAG, "Opening camera");
	  	      mCamera = Camera.open(0);
	  	    } else {
	  	    mCamera = Camera.open();
	  	    }
		} catch (RuntimeException re) {
            Log.i(TAG, "bf  RuntimeException  " + re.getMessage());
            Toast.makeText(ctx, "Error bf",Toast.LENGTH_LONG).show();	
            return ;	
		}

		mCamera.setPreviewCallbackWithBuffer (new Camera.PreviewCallback() {
			@Override
			public void onPreviewFrame(byte[] data, Camera camera) {
				synchronized (CameraSurfaceView.this) {
					// A buffer queued before a size change that is too small for the new frames
					// comes back as null.
					if (data == null)
						return;
					// Lengths differ when a frame taken before a resize arrives; copying the
					// shorter length avoids overrunning mFrame.
					if (data.length==mFrame.length){
					System.arraycopy(data, 0, mFrame, 0, data.length);
					}
					else
					System.arraycopy(data, 0, mFrame, 0, min(mFrame.length,data.length));
					// Wakes run, which has been waiting on this same monitor.
					CameraSurfaceView.this.notify();
				}
				camera.addCallbackBuffer(mBuffer);
			}
		});
		
		mThreadRun = true;
		mThread = new Thread(this);
		mThread.start();
	}

	
	
	
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared before the notify below so that run leaves its loop once it wakes.
		mThreadRun = false;
		if (mCamera != null) {
			// Holding the lock keeps the release from overlapping a frame copy or processFrame.
			// notify wakes run() so that it ends, and the bitmap is recycled only once it has.
			synchronized (this) {
				mCamera.stopPreview();
				mCamera.setPreviewCallback(null);
				mCamera.release();
				mCamera = null;
				this.notify();
			}
			try {
				mThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Runs even when no camera was opened, freeing whatever buffers and bitmap exist.
		onPreviewStopped();
	}

	@Override
	public void run() {
		while (mThreadRun) {
			Bitmap bmp = null;

			synchronized (this) {
				try {
					// wait() gives up the lock until onPreviewFrame calls notify. Processing then
					// runs while the lock is held, so mFrame cannot be overwritten halfway
					// through. Once surfaceDestroyed has stopped the loop there is no frame to wait for.
					if (mThreadRun)
						this.wait();
					// processFrame returns null when there is no frame or target yet, and nothing
					// is drawn then.
					bmp = processFrame(mFrame);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// Drawing happens outside the lock, so the callback can copy the next frame meanwhile;
			// the bitmap is drawn unscaled at the origin.
			if (bmp != null && mHolder != null) {
				Canvas canvas = mHolder.lockCanvas();
				// lockCanvas returns null when the surface is not available, and that frame is
				// skipped.
				if (canvas != null) {
					canvas.drawBitmap(bmp, 0, 0, null);
					mHolder.unlockCanvasAndPost(canvas);
				}
			}
			}
		}

	
	
	protected void onPreviewStared(int previewWidtd, int previewHeight) {
	   	mRGBA = new int[previewWidtd * previewHeight];
			mBitmap = Bitmap.createBitmap(previewWidtd, previewHeight, Bitmap.Config.ARGB_8888);
		
	}

	protected void onPreviewStopped() {
		if (mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
		}
		mRGBA = null;
		mFrame = null;
		mBuffer = null;
	}

	/**
	 * Returns the shared mBitmap filled for this frame, or null when buffers are missing or
	 * conversion throws.
	 */
	protected Bitmap processFrame(byte[] data) {
		if (data==null)
		return null;
		try{
			// Release is checked before load, so a request that sets both flags frees the old
			// filter and then loads the new one within a single frame.
			if (debesLiberarFiltro){
				Auxiliar.AuxiliarNativeLiberarRecursos();
				debesLiberarFiltro = false;
			}
			
			if (debesCargarFiltro){
				CargarResource(filtroACargar, porcentaje);
				debesCargarFiltro = false;
			}
			
			

			int pixels[] = this.mRGBA;
			if (pixels == null) {
				return null;
			}
			Bitmap bmp = this.mBitmap;
			if (bmp == null) {
				return null;
			}
			
			// Width and height come from mFrameWidth and mFrameHeight, which can differ from the
			// size mRGBA was allocated for; setPixels then throws, is caught below, and the frame
			// is not drawn.
			Auxiliar.DesdeByte(mFrameWidth, mFrameHeight, data, pixels, process_type,parametro1,parametro2);
			
			bmp.setPixels(pixels, 0, mFrameWidth, 0, 0, mFrameWidth, mFrameHeight);
		
			return bmp;
		
	       } 
		catch (IllegalArgumentException e) {
			return null;
		}
		catch (ArrayIndexOutOfBoundsException ee) {
			Log.i(TAG, "Exception on ArrayIndexOutOfBoundsException " + ee.getMessage());
			return null;
		}

	}
	
	
	/**
	 * Decodes the drawable at full scale, copies its pixels into an int array, passes them with
	 * the size and percentage to Auxiliar, then recycles the bitmap.
	 */
	void CargarResource(int id,int porcentaje){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		Bitmap filtroBmp = BitmapFactory.decodeResource(getResources(),id,options);
		int[] pixelsFiltro = new int[filtroBmp.getWidth()*filtroBmp.getHeight()];
		filtroBmp.getPixels(pixelsFiltro,0, filtroBmp.getWidth(), 0, 0, filtroBmp.getWidth(), filtroBmp.getHeight());
		Auxiliar.AuxiliarCargarFiltro(pixelsFiltro, filtroBmp.getWidth(), filtroBmp.getHeight(), porcentaje);
		filtroBmp.recycle();	
	}
	
	public void LiberarRecursos(){
		Auxiliar.AuxiliarNativeLiberarRecursos();
	}
	

	/**
	 * Writes the current mBitmap to a file named like <yyMMddHHmmss>_13.jpg for code 13 and
	 * returns its path, or an empty string when there is no bitmap or writing fails.
	 */
	public String SaveImage(int code) {
		String path = "";
		if (debesCargarFiltro){
			CargarResource(filtroACargar, porcentaje);
			debesCargarFiltro = false;
		}
		
    	File root = Environment.getExternalStorageDirectory();	
    	File carpeta = new File(root.getAbsolutePath() +"/PhotoDream/");
    	carpeta.mkdirs();
    	SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
    	String currentDateandTime = sdf.format(new Date());
    	currentDateandTime += "_";
    	currentDateandTime += String.valueOf(code);
    	currentDateandTime += ".jpg";
    	
		File outpufile = new File(carpeta, currentDateandTime);
    	
		if (mBitmap != null) {
			try (FileOutputStream ostream = new FileOutputStream (outpufile)) {
				// Quality 100; the path is set only when compress reports success.
				if (mBitmap.compress (Bitmap.CompressFormat.JPEG, 100, ostream))
					path = outpufile.getPath();

			} catch (Exception e) {
				e.printStackTrace();

			}
		}
		return path;
	}
	
	

	
	
	
	/**
	 * Guards onClick against a second click while a capture is being set up.
	 */
	private boolean procesando = false;
	
	private void PrepareForHigh() {
		if (mCamera != null) {
			PrepareForHighAndCapture();
		}
	}
	
	/**
	 * Restarts the preview at the supported size whose height is closest to 1000, for example 1080
	 * over 720, since the gaps are 80 and 280, and swaps in a callback that captures a single
	 * frame.
	 */
	private void PrepareForHighAndCapture() {
		if (mCamera != null) {

			mCamera.stopPreview();
			
			Camera.Parameters params = mCamera.getParameters();
			List<Camera.Size> sizes = params.getSupportedPreviewSizes();
			mFrameWidth = 0;
			mFrameHeight = 0;
			int desiredheight=1000;
			
			int minDiff = Integer.MAX_VALUE;
			if (sizes == null) {
				 Camera.Size pre = params.getPreviewSize();
				 mFrameWidth = pre.width;
				 mFrameHeight = pre.height;
			} else {
				for (Camera.Size size : sizes) {
					if (Math.abs(size.height - desiredheight) < minDiff) {
						mFrameWidth = size.width;
						mFrameHeight = size.height;
						minDiff = Math.abs(size.height - desiredheight);
					}
				}
			}
			
			params.setPreviewSize(mFrameWidth, mFrameHeight);
			mCamera.setParameters(params);
			params = mCamera.getParameters();

			int pw = params.getPreviewSize().width;
			int hw = params.getPreviewSize().height;
			int size = pw * hw;
			size = size * ImageFormat.getBitsPerPixel(params.getPreviewFormat()) / 8;
			mFrame = new byte[size];
			mBuffer = new byte[size];
			
			mCamera.addCallbackBuffer(mBuffer);
			
			
			// Capture a single frame, save it and open it in the capture viewer
			mCamera.setPreviewCallbackWithBuffer (new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					synchronized (CameraSurfaceView.this) {
						
						if (data==null)
							return ;
						System.arraycopy(data, 0, mFrame, 0, data.length);
						
						CameraSurfaceView.this.notify();
						
							
						// If run is waiting, it wakes only after this block releases the lock,
						// then processes and draws this frame once more and leaves its loop
						// because the flag is now false.
						mThreadRun = false;							
						// The result is already in mBitmap, which SaveImage writes next.
						processFrame(mFrame);
						// Stopping the preview and clearing the callback make this capture happen
						// once.
						mCamera.stopPreview();
						mCamera.setPreviewCallbackWithBuffer (null);							
						
				    	String path = SaveImage(process_type);
				    	
				    	if (path == ""){
							Toast.makeText(ctx, ctx.getString(R.string.error_saving),Toast.LENGTH_SHORT).show();
				    	}
				    	else
				    	{
				    		// The busy flag is cleared here only after a successful save.
				    		procesando = false;
							 
				    		Toast.makeText(ctx, ctx.getString(R.string.saving_ok),Toast.LENGTH_LONG).show();
					    	String[] pat = {path};
					    	String[] mimetype = {""};
					    	MediaScannerConnection.scanFile(ctx,pat, mimetype, null);				    		
					    	
				            // The viewer gets the saved file through the PICTURE_PATH extra.
				            Intent myIntent = new Intent(ctx,ShowCapture.class);
				            myIntent.putExtra("PICTURE_PATH", path);
				            ctx.startActivity(myIntent);		
				            
				    	}
						
				    	
				    	
					}
					camera.addCallbackBuffer(mBuffer);
				}
			});
			
			
			try {
        	setPreview();
        	} catch (IOException e) {}
            
			 
            Canvas canvas = mHolder.lockCanvas();
                   
            mHolder.unlockCanvasAndPost(canvas);
            
			// Buffers are allocated again for the new preview size before it starts.
			onPreviewStared(params.getPreviewSize().width, params.getPreviewSize().height);
			mCamera.startPreview();

		}
	}



	@Override
	public void onClick(View arg0) {
		// The capture callback also locks this monitor, so it runs only after this block ends; by
		// then procesando is already false again.
		if (procesando)
		 return;
		
		procesando = true;

		synchronized (this) {

					PrepareForHigh();
					
					procesando = false;	

		}

	}
}
