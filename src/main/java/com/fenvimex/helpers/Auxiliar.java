package com.fenvimex.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.Button;

import com.fenvimex.filemanagement.FileManagement;
import com.fenvimex.photodream.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Static helpers for the filter screens. They bridge to the native image library, cache filtered
 * button previews as PNG files, and map filter codes to overlay drawables, button labels and
 * button lists. Button ids throughout are the filter code plus 10000.
 */
public class Auxiliar {


    static  {
        // Runs once, when the class is initialised. If the library cannot be loaded, the first use
        // of Auxiliar fails with UnsatisfiedLinkError, even for methods that never touch native
        // code.
        System.loadLibrary("native_sample");
    }
    /**
     * These natives keep filter state between calls. ModificaBackgroundTop calls them as load
     * filter, process, then release, and that order must be kept.
     */
    public static native void DesdeByte(int width, int height, byte[] Rawin, int[] Rawout, int col2bw, int code, int PlayerDirection);
    public static native void AuxiliarCargarFiltro(int[] RGBSource, int w, int h, int porcentaje);
    /**
     * The returned array replaces the input pixels. Callers pass it to setPixels with the same
     * width and height, so it must hold at least w * h entries.
     */
    public static native int[] AuxiliarProcesaImagen(int[] pixels, int w, int h, int codeSelected, int offsetX, int offsetY);
    public static native void AuxiliarNativeLiberarRecursos();


    /**
     * Writes the bitmap as a PNG into the PhotoDream/.resources2 folder on external storage.
     * Returns true only if compress reported success. A null bitmap writes nothing and returns
     * false, though the folder is still created.
     */
    public static boolean Save(String nameToSave, Bitmap bmpToSave)
    {

        boolean sResult = false;
        File root = Environment.getExternalStorageDirectory();
        // This folder must match the path ModificaBackgroundTop decodes from. Changing one without
        // the other means cached previews are written but never read back.
        File carpeta = new File(root.getAbsolutePath() + "/PhotoDream/.resources2/");
        // The result of mkdirs is ignored. If the folder cannot be created, opening the stream
        // throws, the exception is caught, and Save returns false.
        carpeta.mkdirs();

        File outpufile = new File(carpeta, nameToSave);

        if (bmpToSave != null)
        {
            try {
                FileOutputStream ostream = new FileOutputStream(outpufile);

                // PNG is lossless, so the quality value of 100 has no effect on the output.
                if (bmpToSave.compress(Bitmap.CompressFormat.PNG, 100, ostream))
                {
                    sResult = true;
                }
                ostream.close();
                // Save recycles the caller's bitmap once the stream is closed, whatever compress
                // returned. The caller must not draw or read it afterwards. If an exception is
                // thrown, the bitmap is left unrecycled.
                bmpToSave.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return sResult;
    }
    /**
     * Replaces the top drawable of the button IdButton with that drawable run through filter code
     * i. The result is cached as "i.png", so each filter code is processed only once. Later calls
     * just decode the cached file.
     */
    public static void ModificaBackgroundTop(int IdButton, int i, Activity myActivity)
    {
        Button bottom = (Button)  myActivity.findViewById(IdButton);

        boolean fileExists =false;
        // getCompoundDrawables returns left, top, right, bottom, so index 1 is the top image. A
        // drawable that is not a BitmapDrawable makes this cast throw.
        BitmapDrawable d = (BitmapDrawable) bottom.getCompoundDrawables()[1];

        // A button without a top image is left unchanged and no file is written.
        if (d != null)
        {

            Bitmap src = d.getBitmap();

            // the filtered preview is cached on the SD card under the filter code
            String nameOfFile = i +".png";

            // The cache key is only the filter code, not the button or its source image. Two
            // buttons with the same code but different top images share one cached preview.
            fileExists = FileManagement.fileExistsInSD(nameOfFile);

            if (!fileExists)
            {


                // getBitmap may return an immutable bitmap, and setPixels below needs a mutable
                // one. The copy also keeps the button's own bitmap untouched.
                Bitmap temp = src.copy(src.getConfig(), true);


                int width = temp.getWidth();
                int height = temp.getHeight();

                // One packed ARGB int per pixel. For example, a 96 x 96 icon needs 9216 ints.
                int[] pixels = new int[width * height];


                // The stride equals the width because the rows are stored with no padding.
                temp.getPixels(pixels, 0, width, 0, 0, width, height);

                // The overlay for this code has to be handed to the native side before processing.
                // Codes with no drawable load nothing here.
                ComprobarPreCargaRecursos2(i,myActivity);

                // The offsets are passed as the fixed pair 50, 50 for every preview.
                pixels  = AuxiliarProcesaImagen(pixels, width, height, i, 50, 50);

                // Releases the native state right after the single image is processed, so the next
                // call starts from a fresh load.
                AuxiliarNativeLiberarRecursos();

                temp.setPixels(pixels, 0, width, 0, 0, width, height);


                // Save recycles temp, so temp must not be used after this line.
                Save(nameOfFile, temp);
                temp.recycle();
            }



            BitmapFactory.Options options = new BitmapFactory.Options();

            // Decode the full bitmap, not only its size.
            options.inJustDecodeBounds = false;

            final String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/PhotoDream/.resources2/" + nameOfFile;

            // This read runs both when the file was already cached and when it was just written.
            // If the file is missing or cannot be decoded, b is null and the button keeps its old
            // image.
            Bitmap b = BitmapFactory.decodeFile(path, options);
            if (b != null) {
                int width = b.getWidth();
                int height = b.getHeight();

                BitmapDrawable bmd = new BitmapDrawable(b);
                // setCompoundDrawables uses the drawable's own bounds, unlike the
                // WithIntrinsicBounds variant. Without this call the new image would have empty
                // bounds.
                bmd.setBounds(0, 0, width, height);
                bottom.setCompoundDrawables(null, bmd, null, null);
            }

        }
    }

    /**
     * Returns the overlay drawable used by filter code codeSelected, or -1 when the code has no
     * overlay. Callers test for a positive id, because generated resource ids are always positive.
     */
    public static int GetDrawableResource(int codeSelected)
    {
        int drawableResource=-1;

        switch (codeSelected) {

            // Codes 17 and 96 deliberately map to the same drawable.
            case 17: //"LOVE"

                drawableResource = R.drawable.corazon2;

                break;

            case 96: //"LOVE2"

                drawableResource = R.drawable.corazon2; //CORAZON

                break;
            //NAVIDAD

            case 97:
                drawableResource = R.drawable.navi1; //NAVIDAD
                break;


            case 98:
                drawableResource = R.drawable.navi2; //NAVIDAD
                break;

            case 99:
                drawableResource = R.drawable.navi3; //NAVIDAD
                break;

            case 100:
                drawableResource = R.drawable.navi4; //NAVIDAD
                break;

            case 101:
                drawableResource = R.drawable.navi5; //NAVIDAD
                break;

            //NAVIDAD1

            case 401:
                drawableResource = R.drawable.bolanavidad; //NAVIDAD
                break;


            case 402: //NAVIDAD
                drawableResource = R.drawable.navidad3;
                break;

            case 403: //NAVIDAD
                drawableResource = R.drawable.navidad4;
                break;

            case 404: //NAVIDAD
                drawableResource = R.drawable.navidad5;
                break;


            case 405: //NAVIDAD
                drawableResource = R.drawable.navidad6;
                break;

            case 102: //SanValentin
                drawableResource = R.drawable.valentine1;

                break;
            case 103: //SanValentin
                drawableResource = R.drawable.valentine2;

                break;
            case 104: //SanValentin
                drawableResource = R.drawable.valentine3;

                break;

            case 105: //SanValentin
                drawableResource = R.drawable.valentine4;

                break;

            case 106: //SanValentin
                drawableResource = R.drawable.valentine5;

                break;



            //BANDERAS

            case 345: //"Chile"

                drawableResource = R.drawable.flagchile;

                break;


            case 346: //"Bolivia"

                drawableResource = R.drawable.flagbolivia;

                break;

            case 347: //"Panama"

                drawableResource = R.drawable.flagpanama;

                break;

            case 348: //"Usa"

                drawableResource = R.drawable.flagusa;

                break;


            case 350: //"China"

                drawableResource = R.drawable.flagchina;

                break;

            case 351: //"Espa"

                drawableResource = R.drawable.flagespa;

                break;

            case 352: //"Canada"

                drawableResource = R.drawable.flagcanada;

                break;

            case 353: //"Australia"

                drawableResource = R.drawable.flagaustralia;

                break;


            case 354: //"Korean"

                drawableResource = R.drawable.flagkorean;

                break;

            case 355: //"UK"

                drawableResource = R.drawable.flaguk;

                break;

            case 356: //"India"

                drawableResource = R.drawable.flagindia;

                break;

            case 357: //"Indonesia"

                drawableResource = R.drawable.flagindonesia;

                break;

            case 358: //"Pakistan"

                drawableResource = R.drawable.flagpakistan;

                break;

            case 359: //"Brasil"

                drawableResource = R.drawable.flagbrasil;

                break;

            case 360: //"NIGERIA"

                drawableResource = R.drawable.flagnigeria;

                break;

            case 361: //"Bangladesh"

                drawableResource = R.drawable.flagbangladesh;

                break;


            case 362: //"ALG"

                drawableResource = R.drawable.flagargelia;

                break;

            case 363: //"Argen"

                drawableResource = R.drawable.flagargentina;

                break;

            case 365: //"Android"

                drawableResource = R.drawable.flagcolombia;

                break;

            case 366: //"CUB"

                drawableResource = R.drawable.flagcuba;

                break;


            case 367: //"Ecuador"

                drawableResource = R.drawable.flagecuador;

                break;

            case 368: //"Finlandia"

                drawableResource = R.drawable.flagfinlandia;

                break;

            case 369: //"France"

                drawableResource = R.drawable.flagfrancia;

                break;

            case 370: //"Grecia"

                drawableResource = R.drawable.flaggrecia;

                break;


            case 371: //"Holanda"

                drawableResource = R.drawable.flagholanda;

                break;

            case 372: //"Ireland"

                drawableResource = R.drawable.flagirlanda;

                break;

            case 373: //"Israel"

                drawableResource = R.drawable.flagisrael;

                break;

            case 374: //"Italia"

                drawableResource = R.drawable.flagitalia;

                break;

            case 375: //"Marruecos"

                drawableResource = R.drawable.flagmarruecos;

                break;

            case 376: //"Noruega"

                drawableResource = R.drawable.flagnoruega;

                break;

            case 377: //"Nueva Zelanda"

                drawableResource = R.drawable.flagnuevazelanda;

                break;

            case 378: //"Peru"

                drawableResource = R.drawable.flagperu;

                break;

            case 379: //"Polonia"

                drawableResource = R.drawable.flagpolonia;

                break;

            case 380: //"Portugal"

                drawableResource = R.drawable.flagportugal;

                break;

            case 381: //"Rumania"

                drawableResource = R.drawable.flagrumania;

                break;

            case 382: //"SouthAfrica"

                drawableResource = R.drawable.flagsouthafrica;

                break;

            case 383: //"Suecia"

                drawableResource = R.drawable.flagsuecia;

                break;

            case 384: //"Suiza"

                drawableResource = R.drawable.flagsuiza;

                break;

            case 385: //"Venezuela"

                drawableResource = R.drawable.flagvenezuela;

                break;

            case 388: //"mejico"

                drawableResource = R.drawable.flagmejico;

                break;

            case 389: //"rusia"

                drawableResource = R.drawable.flagrusia;

                break;

            case 390: //"alemania"

                drawableResource = R.drawable.flagalemania;

                break;

            case 391: //"egipto"

                drawableResource = R.drawable.flagegipto;

                break;

            case 392: //"filipinas"

                drawableResource = R.drawable.flagfilipinas;

                break;

            case 393: //"japón"

                drawableResource = R.drawable.flagjapon;

                break;

            case 394: //"turquía"

                drawableResource = R.drawable.flagturquia;

                break;

            case 395: //"vietnam"

                drawableResource = R.drawable.flagvietnam;

                break;
        }


        return drawableResource;

    }

    static void ComprobarPreCargaRecursos2(int codeSelected,Context myActivity )
    {

        // flags (codes 344-400) are blended at 70%, everything else at 100%
        int PROBAL2;

        // Any code from 344 to 400 gets 70, including numbers that have no flag. The 401 to 405
        // group falls outside the range and uses 100.
        if (codeSelected>=Constants.MIN_FLAG && codeSelected<=Constants.MAX_FLAG)
        {
            PROBAL2 = 70;
        }
        else PROBAL2=100;


        int GetResource=GetDrawableResource(codeSelected);

        // Codes without an overlay, such as the plain colour filters, skip loading, and no native
        // filter load happens.
        if (GetResource>0){
            CargarResource(GetResource,PROBAL2,myActivity);}


    }

    /**
     * Decodes drawable Resource, hands its ARGB pixels to the native filter loader with blend
     * percentage porcentaje, then frees the bitmap. Everything passed on is in pixelsFiltro, which
     * getPixels filled before the recycle.
     */
    public static void CargarResource(int Resource,int porcentaje, Context myActivity) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes at full resolution. The native side receives the real width
        // and height, so a larger value would just pass a smaller overlay.
        options.inSampleSize=1; //COMPRESION
        Bitmap filtroBmp = BitmapFactory.decodeResource(myActivity.getResources(), Resource,options);
        int[] pixelsFiltro = new int[filtroBmp.getWidth() * filtroBmp.getHeight()];
        filtroBmp.getPixels(pixelsFiltro, 0, filtroBmp.getWidth(), 0, 0, filtroBmp.getWidth(), filtroBmp.getHeight());
        AuxiliarCargarFiltro(pixelsFiltro, filtroBmp.getWidth(), filtroBmp.getHeight(), porcentaje);
        filtroBmp.recycle();

    }

    /**
     * Passes a caller-built pixel array straight to the native filter loader without going through
     * a resource.
     */
    public static void MyCargarFiltro(int[]RGBSource, int w, int h, int porcentaje){

        AuxiliarCargarFiltro(RGBSource,w,h,porcentaje);


    }

    /**
     * Clears Target and fills it with the buttons of menu Source, 1 to 9. Any other value leaves
     * Target empty. Each BotonFiltro is built from an id, a filter code and a label, where the id
     * is always 10000 plus the code.
     */
    public static void RellenaButtonList(List<BotonFiltro> Target,int Source,Context myActivity)
    {

        // Clearing first means the list never mixes entries from two menus, even if it is
        // refilled.
        Target.clear();

        if (Source==Constants.tipoFavorites) { //BTNS FAVORITOS

            // The favourites are read from the string "btnlist" in preferences
            // "favorites_list_buttons2", as button ids separated by ";". For example,
            // "10013;10351" gives SEPIA and ESP.
            SharedPreferences settings3 = myActivity.getSharedPreferences("favorites_list_buttons2", 0);
            settings3.edit();
            String Listbtns= settings3.getString("btnlist", "");

            // An empty string splits into a single empty token. The length check below skips it,
            // so no favourites gives just BACK and original.
            String[] tokens = Listbtns.split(";");

            // Every menu starts with the same two entries: BACK with code 300 and the original
            // image with code 0. Only then come its own filters.
            Target.add(new BotonFiltro(10300,300,"BACK")); //VOLVER


            Target.add(new BotonFiltro(10000,0,myActivity.getString(R.string.title_buttonoriginal)));

            for (int i=0;i<tokens.length;i++) {

                // Tokens shorter than three characters are skipped. A longer token that is not a
                // number makes Integer.valueOf throw NumberFormatException, and the list is then
                // left half filled.
                if (tokens[i].length()>=3) { //extra filter
                    // The code is the id minus 10000, so "10351" gives code 351 with label "ESP"
                    // from GiveButtonText. A favourite whose code has no case there gets an empty
                    // label.
                    Target.add(new BotonFiltro(Integer.valueOf(tokens[i]),Integer.valueOf(tokens[i])-10000,GiveButtonText(Integer.valueOf(tokens[i])-10000,myActivity)));
                }
            }

        }


        // The Source blocks are separate ifs, not else-ifs. This works because each value matches
        // at most one block.
        if (Source==Constants.tipoFlags) { //Banderas

            Target.add(new BotonFiltro(10300,300,"BACK")); //VOLVER
            Target.add(new BotonFiltro(10000,0,myActivity.getString(R.string.title_buttonoriginal)));


            // The flags are listed in order of their short labels, not by code, so this order
            // decides their position in the list.
            Target.add(new BotonFiltro(10362,362,"ALG"));
            Target.add(new BotonFiltro(10363,363,"ARG"));
            Target.add(new BotonFiltro(10353,353,"AUS"));
            Target.add(new BotonFiltro(10361,361,"BAN"));
            Target.add(new BotonFiltro(10346,346,"BOL"));
            Target.add(new BotonFiltro(10359,359,"BRA"));
            Target.add(new BotonFiltro(10352,352,"CAN"));
            Target.add(new BotonFiltro(10350,350,"CHN"));
            Target.add(new BotonFiltro(10345,345,"CHI"));
            Target.add(new BotonFiltro(10365,365,"android"));
            Target.add(new BotonFiltro(10366,366,"CUB"));
            Target.add(new BotonFiltro(10367,367,"ECU"));
            Target.add(new BotonFiltro(10391,391,"EGY"));
            Target.add(new BotonFiltro(10351,351,"ESP"));
            Target.add(new BotonFiltro(10368,368,"FIN"));
            Target.add(new BotonFiltro(10369,369,"FRA"));
            Target.add(new BotonFiltro(10355,355,"GBR"));
            Target.add(new BotonFiltro(10390,390,"GER"));
            Target.add(new BotonFiltro(10370,370,"GRE"));
            Target.add(new BotonFiltro(10357,357,"INA"));
            Target.add(new BotonFiltro(10356,356,"IND"));
            Target.add(new BotonFiltro(10372,372,"IRL"));
            Target.add(new BotonFiltro(10373,373,"ISR"));
            Target.add(new BotonFiltro(10374,374,"ITA"));
            Target.add(new BotonFiltro(10393,393,"JPN"));
            Target.add(new BotonFiltro(10354,354,"KOR"));
            Target.add(new BotonFiltro(10375,375,"MAR"));
            Target.add(new BotonFiltro(10388,388,"MEX"));
            Target.add(new BotonFiltro(10371,371,"NED"));
            Target.add(new BotonFiltro(10360,360,"NGR"));
            Target.add(new BotonFiltro(10376,376,"NOR"));
            Target.add(new BotonFiltro(10377,377,"NZL"));
            Target.add(new BotonFiltro(10358,358,"PAK"));
            Target.add(new BotonFiltro(10347,347,"PAN"));
            Target.add(new BotonFiltro(10378,378,"PER"));
            Target.add(new BotonFiltro(10392,392,"PHI"));
            Target.add(new BotonFiltro(10379,379,"POL"));
            Target.add(new BotonFiltro(10380,380,"POR"));
            Target.add(new BotonFiltro(10381,381,"ROU"));
            Target.add(new BotonFiltro(10382,382,"RSA"));
            Target.add(new BotonFiltro(10389,389,"RUS"));
            Target.add(new BotonFiltro(10383,383,"SWE"));
            Target.add(new BotonFiltro(10384,384,"SUI"));
            Target.add(new BotonFiltro(10394,394,"TUR"));
            Target.add(new BotonFiltro(10348,348,"USA"));
            Target.add(new BotonFiltro(10385,385,"VEN"));
            Target.add(new BotonFiltro(10395,395,"VIE"));
        }




        if (Source==Constants.tipoClassic) {
            Target.add(new BotonFiltro(10300,300,"BACK")); //VOLVER
            Target.add(new BotonFiltro(10000,0,myActivity.getString(R.string.title_buttonoriginal)));

            Target.add(new BotonFiltro(10031,31,myActivity.getString(R.string.title_buttonecualizargb))); //Ecualizar RGB
            Target.add(new BotonFiltro(10030,30,myActivity.getString(R.string.title_buttonecualizag))); //Ecualizar G
            Target.add(new BotonFiltro(10001,1,myActivity.getString(R.string.title_buttongray))); //GRAY
            Target.add(new BotonFiltro(10002,2,myActivity.getString(R.string.title_buttondarkgray))); //DARK GRAY
            Target.add(new BotonFiltro(10009,9,myActivity.getString(R.string.title_buttonbrillocontraste))); //BRILLO+CONTRASTE
            Target.add(new BotonFiltro(10010,10,myActivity.getString(R.string.title_buttonbrillo))); //BRILLO
            Target.add(new BotonFiltro(10011,11,myActivity.getString(R.string.title_buttoncontraste))); //CONTRASTE
            Target.add(new BotonFiltro(10005,5,myActivity.getString(R.string.title_buttonbw))); //BLANCO/NEGRO
            Target.add(new BotonFiltro(10006,6,myActivity.getString(R.string.title_buttonwb))); //NEGRO/BLANCO
            Target.add(new BotonFiltro(10013,13,myActivity.getString(R.string.title_buttonsepia))); //SEPIA
            Target.add(new BotonFiltro(10032,32,myActivity.getString(R.string.title_buttonsharpen))); //SHARPEN
            Target.add(new BotonFiltro(10033,33,myActivity.getString(R.string.title_buttonsharpen2))); //SHARPEN
            Target.add(new BotonFiltro(10035,35,myActivity.getString(R.string.title_buttonmasluz1))); //MASLUZ 1
            Target.add(new BotonFiltro(10036,36,myActivity.getString(R.string.title_buttonmasluz2))); //MASLUZ 2
            Target.add(new BotonFiltro(10037,37,myActivity.getString(R.string.title_buttonmasluz3))); //MASLUZ 3
            Target.add(new BotonFiltro(10038,38,myActivity.getString(R.string.title_buttonmasluz4))); //MASLUZ 4
            Target.add(new BotonFiltro(10039,39,myActivity.getString(R.string.title_buttonmenosluz1))); //menosluz 1
            Target.add(new BotonFiltro(10040,40,myActivity.getString(R.string.title_buttonmenosluz2))); //menosluz 2
            Target.add(new BotonFiltro(10041,41,myActivity.getString(R.string.title_buttonmenosluz3))); //menosluz 3
            Target.add(new BotonFiltro(10015,15,myActivity.getString(R.string.title_buttonmagazine))); //REVISTA
            Target.add(new BotonFiltro(10018,18,myActivity.getString(R.string.title_buttongraymagazine))); //gRISREVISTA
            Target.add(new BotonFiltro(10019,19,myActivity.getString(R.string.title_buttonsepiamagazine))); //SEPIAREVISTA
            Target.add(new BotonFiltro(10014,14,myActivity.getString(R.string.title_buttonoldstyle))); //VINTA
        }

        if (Source==Constants.tipoColors){
            Target.add(new BotonFiltro(10300,300,"BACK")); //VOLVER
            Target.add(new BotonFiltro(10000,0,myActivity.getString(R.string.title_buttonoriginal)));


            // Codes 501 to 505 have labels, but GetDrawableResource has no entry for them, so no
            // overlay is loaded for these.
            Target.add(new BotonFiltro(10501,501,"ANDY1"));
            Target.add(new BotonFiltro(10502,502,"ANDY2"));
            Target.add(new BotonFiltro(10503,503,"ANDY3"));
            Target.add(new BotonFiltro(10504,504,"ANDY4"));
            Target.add(new BotonFiltro(10505,505,"ANDY5"));

            Target.add(new BotonFiltro(10042,42,myActivity.getString(R.string.title_buttonthreshcanal))); //umbral RGB
            Target.add(new BotonFiltro(10012,12,myActivity.getString(R.string.title_buttonnegative))); //negativo
            Target.add(new BotonFiltro(10020,20,myActivity.getString(R.string.title_buttonnegativergb))); //negativorgb
            Target.add(new BotonFiltro(10021,21,myActivity.getString(R.string.title_buttonnegativergb2))); //negativorgb2
            Target.add(new BotonFiltro(10044,44,myActivity.getString(R.string.title_buttonhsv))); //hsv
            Target.add(new BotonFiltro(10045,45,myActivity.getString(R.string.title_buttonhsv0))); //color0
            Target.add(new BotonFiltro(10046,46,myActivity.getString(R.string.title_buttonhsv1))); //color1
            Target.add(new BotonFiltro(10047,47,myActivity.getString(R.string.title_buttonhsv2))); //color2

            Target.add(new BotonFiltro(10007,7,myActivity.getString(R.string.title_buttondibus))); //BUS
            Target.add(new BotonFiltro(10034,34,myActivity.getString(R.string.title_buttonlcmask))); //maskFONDOS
        }

        if (Source==Constants.tipoFlips){
            Target.add(new BotonFiltro(10300,300,"BACK")); //VOLVER
            Target.add(new BotonFiltro(10000,0,myActivity.getString(R.string.title_buttonoriginal)));

            Target.add(new BotonFiltro(10029,29,myActivity.getString(R.string.title_buttonflip0))); //Flip xy
            Target.add(new BotonFiltro(10023,23,myActivity.getString(R.string.title_buttonflip1))); //Flip_
            Target.add(new BotonFiltro(10024,24,myActivity.getString(R.string.title_buttonflip2))); //Flip_
            Target.add(new BotonFiltro(10025,25,myActivity.getString(R.string.title_buttonflip3))); //ImgB
            Target.add(new BotonFiltro(10026,26,myActivity.getString(R.string.title_buttonflip4))); //ImgB
            Target.add(new BotonFiltro(10027,27,myActivity.getString(R.string.title_buttonflip5))); //ImgB
            Target.add(new BotonFiltro(10028,28,myActivity.getString(R.string.title_buttonflip6))); //ImgB

        }

        if (Source==Constants.tipoDraws){
            Target.add(new BotonFiltro(10300,300,"BACK")); //VOLVER
            Target.add(new BotonFiltro(10000,0,myActivity.getString(R.string.title_buttonoriginal)));

            Target.add(new BotonFiltro(10086,86,myActivity.getString(R.string.title_buttoncircles))); //CIRCLES
            Target.add(new BotonFiltro(10087,87,myActivity.getString(R.string.title_buttoncirclesystars))); //CIRCLES & STARS
            Target.add(new BotonFiltro(10049,49,myActivity.getString(R.string.title_buttonstars))); //STARS
            Target.add(new BotonFiltro(10017,17,myActivity.getString(R.string.title_buttonlove))); //LOVE
            Target.add(new BotonFiltro(10096,96,myActivity.getString(R.string.title_buttonhearts))); //HEARTS
            Target.add(new BotonFiltro(10022,22,myActivity.getString(R.string.title_buttonroundblur))); //roundblur
            Target.add(new BotonFiltro(10043,43,myActivity.getString(R.string.title_buttonrejillas))); //rejillas

        }


        if (Source==Constants.tipoNavi){
            Target.add(new BotonFiltro(10300,300,"BACK")); //VOLVER
            Target.add(new BotonFiltro(10000,0,myActivity.getString(R.string.title_buttonoriginal)));

            Target.add(new BotonFiltro(10401,401,myActivity.getString(R.string.title_buttononavi_n1)));
            Target.add(new BotonFiltro(10402,402,myActivity.getString(R.string.title_buttononavi_n2)));
            Target.add(new BotonFiltro(10403,403,myActivity.getString(R.string.title_buttononavi_n3)));
            Target.add(new BotonFiltro(10404,404,myActivity.getString(R.string.title_buttononavi_n4)));
            Target.add(new BotonFiltro(10405,405,myActivity.getString(R.string.title_buttononavi_n5)));
            Target.add(new BotonFiltro(10097,97,myActivity.getString(R.string.title_buttononavi1))); //NAVI
            Target.add(new BotonFiltro(10098,98,myActivity.getString(R.string.title_buttononavi2))); //NAVI
            Target.add(new BotonFiltro(10099,99,myActivity.getString(R.string.title_buttononavi3))); //NAVI
            Target.add(new BotonFiltro(10100,100,myActivity.getString(R.string.title_buttononavi4))); //NAVI
            Target.add(new BotonFiltro(10101,101,myActivity.getString(R.string.title_buttononavi5))); //NAVI
        }

        if (Source==Constants.tipoValentine){
            Target.add(new BotonFiltro(10300,300,"BACK")); //VOLVER
            Target.add(new BotonFiltro(10000,0,myActivity.getString(R.string.title_buttonoriginal)));

            Target.add(new BotonFiltro(10102,102,myActivity.getString(R.string.title_buttonvalentine1))); //VALENTINE
            Target.add(new BotonFiltro(10103,103,myActivity.getString(R.string.title_buttonvalentine2))); //VALENTINE
            Target.add(new BotonFiltro(10104,104,myActivity.getString(R.string.title_buttonvalentine3))); //VALENTINE
            Target.add(new BotonFiltro(10105,105,myActivity.getString(R.string.title_buttonvalentine4))); //VALENTINE
            Target.add(new BotonFiltro(10106,106,myActivity.getString(R.string.title_buttonvalentine5))); //VALENTINE
        }

        if (Source==Constants.tipoWaves){
            Target.add(new BotonFiltro(10300,300,"BACK")); //VOLVER
            Target.add(new BotonFiltro(10000,0,myActivity.getString(R.string.title_buttonoriginal)));

            Target.add(new BotonFiltro(10301,301,"WAVES I"));
            Target.add(new BotonFiltro(10302,302,"WAVES II"));
            Target.add(new BotonFiltro(10303,303,"WAVES III"));
            Target.add(new BotonFiltro(10304,304,"WAVES IV"));
            Target.add(new BotonFiltro(10305,305,"WAVES V"));
            Target.add(new BotonFiltro(10306,306,"WAVES VI"));
            Target.add(new BotonFiltro(10307,307,"WAVES VII"));
            Target.add(new BotonFiltro(10308,308,"WAVES VIII"));
            Target.add(new BotonFiltro(10309,309,"WAVES IX"));
            Target.add(new BotonFiltro(10310,310,"WAVES X"));
        }
    }



    /**
     * Returns the label for a filter code, used for favourites, which only store the code. Most
     * labels are string resources; the WAVES, flag and ANDY labels are fixed literals.
     */
    public static String GiveButtonText(int code,Context myActivity)
    {
        // Codes without a case return this empty string, never null.
        String text="";

        switch(code)
        {

            case 5: //"BLACK and white"

                text = myActivity.getString(R.string.title_buttonbw);

                break;

            case 30: //"ECUALIZAR G"

                text = myActivity.getString(R.string.title_buttonecualizag);

                break;

            case 31: //"ECUALIZAR RGB"

                text = myActivity.getString(R.string.title_buttonecualizargb);

                break;

            case 6: //"WHITE and black"

                text = myActivity.getString(R.string.title_buttonwb);

                break;

            case 7: //"BUS"

                text = myActivity.getString(R.string.title_buttondibus);

                break;
            case 1: //"GRAY"

                text = myActivity.getString(R.string.title_buttongray);

                break;
            case 2: //"REAL DARK GRAY"

                text = myActivity.getString(R.string.title_buttondarkgray);

                break;

            case 9: //"BRIGHTNESS & CONTRAST"

                text = myActivity.getString(R.string.title_buttonbrillocontraste);

                break;

            case 10: //"BRIGHT plus"

                text = myActivity.getString(R.string.title_buttonbrillo);

                break;


            case 11: //"CONTRASTE PLUS"

                text = myActivity.getString(R.string.title_buttoncontraste);

                break;

            case 35: //"Luz Mas 1"

                text = myActivity.getString(R.string.title_buttonmasluz1);

                break;

            case 36: //"Luz Mas 2"

                text = myActivity.getString(R.string.title_buttonmasluz2);

                break;

            case 37: //"Luz Mas 3"

                text = myActivity.getString(R.string.title_buttonmasluz3);

                break;

            case 38: //"Luz Mas 4"

                text = myActivity.getString(R.string.title_buttonmasluz4);

                break;

            case 39: //"menosLuz 1"

                text = myActivity.getString(R.string.title_buttonmenosluz1);

                break;

            case 40: //"menosLuz 2"

                text = myActivity.getString(R.string.title_buttonmenosluz2);

                break;

            case 41: //"menosLuz 3"

                text = myActivity.getString(R.string.title_buttonmenosluz3);

                break;

            case 12: //"NEGATIVO"

                text = myActivity.getString(R.string.title_buttonnegative);

                break;

            case 20: //"NEGATIVO RGB"

                text = myActivity.getString(R.string.title_buttonnegativergb);

                break;

            case 21: //"NEGATIVO RGB2"

                text = myActivity.getString(R.string.title_buttonnegativergb2);

                break;


            case 42: //"UMBRAL RGB"

                text = myActivity.getString(R.string.title_buttonthreshcanal);

                break;



            case 44: //"HSV"

                text = myActivity.getString(R.string.title_buttonhsv);

                break;

            case 45: //"HSV RED"

                text = myActivity.getString(R.string.title_buttonhsv0);

                break;

            case 46: //"HSV GREEN"

                text = myActivity.getString(R.string.title_buttonhsv1);

                break;

            case 47: //"HSV BLUE"

                text = myActivity.getString(R.string.title_buttonhsv2);

                break;



            case 13: //"SEPIA"

                text = myActivity.getString(R.string.title_buttonsepia);

                break;

            case 14: //"Oldstyle"

                text = myActivity.getString(R.string.title_buttonoldstyle);

                break;

            case 15: //"REVISTA"

                text = myActivity.getString(R.string.title_buttonmagazine);

                break;

            case 17: //"LOVE"

                text = myActivity.getString(R.string.title_buttonlove);

                break;

            case 18: //"REVISTA GRAY"

                text = myActivity.getString(R.string.title_buttongraymagazine);

                break;

            case 19: //"REVISTA Sepia"

                text = myActivity.getString(R.string.title_buttonsepiamagazine);

                break;

            case 32: //"MASCARA:"

                text = myActivity.getString(R.string.title_buttonsharpen);

                break;

            case 33: //"MASCARA2:"

                text = myActivity.getString(R.string.title_buttonsharpen2);

                break;

            case 34: //"MASCARA FONDOS"

                text = myActivity.getString(R.string.title_buttonlcmask);

                break;

            case 43: //"ANILLOS REJILLAS90"

                text = myActivity.getString(R.string.title_buttonrejillas);

                break;

            case 22: //"roundBLUR"

                text = myActivity.getString(R.string.title_buttonroundblur);

                break;

            case 86: //"CIRCLES"

                text = myActivity.getString(R.string.title_buttoncircles);

                break;

            case 87: //"CIRCLES & Star"

                text = myActivity.getString(R.string.title_buttoncirclesystars);

                break;

            case 49: //"STARS"

                text = myActivity.getString(R.string.title_buttonstars);

                break;

            case 23: //"FLIP HOR"

                text = myActivity.getString(R.string.title_buttonflip1);

                break;

            case 24: //"FLIP VERT"

                text = myActivity.getString(R.string.title_buttonflip2);

                break;

            case 25: //"FLIP RGBA"

                text = myActivity.getString(R.string.title_buttonflip3);

                break;

            case 26: //"FLIP BGRA"

                text = myActivity.getString(R.string.title_buttonflip4);

                break;

            case 27: //"FLIP GBRA"

                text = myActivity.getString(R.string.title_buttonflip5);

                break;

            case 28: //"FLIP BRGA"

                text = myActivity.getString(R.string.title_buttonflip6);

                break;

            case 29: //"FLIP XY"

                text = myActivity.getString(R.string.title_buttonflip0);

                break;

            // The WAVES labels are literals and are not translated. They must stay the same as the
            // labels in the Source 8 list.
            case 301: //"WAVES I"

                text = "WAVES I";

                break;

            case 302: //"WAVES II"

                text = "WAVES II";

                break;

            case 303: //"WAVES III"

                text = "WAVES III";

                break;

            case 304: //"WAVES IV"

                text = "WAVES IV";

                break;

            case 305: //"WAVES V"

                text = "WAVES V";

                break;

            case 306: //"WAVES VI"

                text = "WAVES VI";

                break;

            case 307: //"WAVES VII"

                text = "WAVES VII";

                break;

            case 308: //"WAVES VIII"

                text = "WAVES VIII";

                break;

            case 309: //"WAVES IX"

                text = "WAVES IX";

                break;

            case 310: //"WAVES X"

                text = "WAVES X";

                break;

            case 96: //HEARTS

                text = myActivity.getString(R.string.title_buttonhearts);

                break;

            case 97: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi1);

                break;

            case 98: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi2);

                break;

            case 99: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi3);

                break;

            case 100: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi4);

                break;

            case 101: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi5);

                break;

            case 401: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi_n1);

                break;

            case 402: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi_n2);

                break;

            case 403: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi_n3);

                break;

            case 404: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi_n4);

                break;

            case 405: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi_n5);

                break;
            case 102: //SAN VALENTIN

                text = myActivity.getString(R.string.title_buttonvalentine1);

                break;
            case 103: //SAN VALENTIN

                text = myActivity.getString(R.string.title_buttonvalentine2);

                break;
            case 104: //SAN VALENTIN

                text = myActivity.getString(R.string.title_buttonvalentine3);

                break;
            case 105: //SAN VALENTIN

                text = myActivity.getString(R.string.title_buttonvalentine4);

                break;
            case 106: //SAN VALENTIN

                text = myActivity.getString(R.string.title_buttonvalentine5);

                break;


//BANDERAS
            case 345: //"Chile"

                text = "CHI";

                break;

            case 346: //"Bolivia"

                text ="BOL";

                break;

            case 347: //"Panama"

                text = "PAN";

                break;

            case 348: //"Usa"

                text = "USA";

                break;

            case 350: //"China"

                text = "CHN";

                break;

            case 351: //"SPA"

                text = "ESP";

                break;

            case 352: //"Canada"

                text = "CAN";

                break;

            case 353: //"AUS"

                text = "AUS";

                break;


            case 354: //"Korean"

                text = "KOR";

                break;

            case 355: //"GBR"

                text = "GBR";

                break;

            case 356: //"India"

                text = "IND";

                break;

            case 357: //"Indonesia"

                text = "INA";

                break;

            case 358: //"Pakistan"

                text = "PAK";

                break;

            case 359: //"Brasil"

                text = "BRA";

                break;

            case 360: //"NIGERIA"

                text = "NGR";

                break;

            case 361: //"Bangladesh"

                text = "BAN";

                break;


            case 362: //"ALG"

                text = "ALG";

                break;

            case 363: //"Argen"

                text = "ARG";

                break;

            case 365: //"Android"

                text = "android";

                break;

            case 366: //"CUB"

                text = "CUB";

                break;


            case 367: //"Ecuador"

                text = "ECU";

                break;

            case 368: //"Finlandia"

                text = "FIN";

                break;

            case 369: //"FRA"

                text = "FRA";

                break;

            case 370: //"Grecia"

                text = "GRE";

                break;


            case 371: //"NED"

                text = "NED";

                break;

            case 372: //"IRE"

                text = "IRL";

                break;

            case 373: //"ISR"

                text = "ISR";

                break;

            case 374: //"Italia"

                text = "ITA";

                break;

            case 375: //"MARUECOS"

                text = "MAR";

                break;

            case 376: //"Noruega"

                text = "NOR";

                break;

            case 377: //"NEW ZELAND"

                text = "NZL";

                break;

            case 378: //"Peru"

                text = "PER";

                break;

            case 379: //"POL"

                text = "POL";

                break;

            case 380: //"Portugal"

                text = "POR";

                break;

            case 381: //"Rumania"

                text = "ROU";

                break;

            case 382: //"SouthAfrica"

                text = "RSA";

                break;

            case 383: //"SWE"

                text = "SWE";

                break;

            case 384: //"SWI"

                text = "SUI";

                break;

            case 385: //"Venezuela"

                text = "VEN";

                break;

            case 388: //"mejico"

                text = "MEX";

                break;

            case 389: //"rusia"

                text = "RUS";

                break;

            case 390: //"alemania"

                text = "GER";

                break;

            case 391: //"egipto"

                text = "EGY";

                break;

            case 392: //"filipinas"

                text = "PHI";

                break;

            case 393: //"japón"

                text = "JPN";

                break;

            case 394: //"turquía"

                text = "TUR";

                break;

            case 395: //"vietnam"

                text = "VIE";

                break;



//ANDY
                case 501: //"ANDY I"

                text = "ANDY I";

                break;


                case 502: //"ANDY II"

                text = "ANDY II";

                break;

                case 503: //"ANDY III"

                text = "ANDY III";

                break;


                case 504: //"ANDY IV"

                text = "ANDY IV";

                break;

                case 505: //"ANDY V"

                text = "ANDY V";

                break;
                // Codes 506 and 507 have labels here, but no Source list adds them. They can only
                // appear through a saved favourite id.
                case 506: //"ANDY VI"

                text = "ANDY VI";

                break;

                case 507: //"ANDY VII"

                text = "ANDY VII";

                break;

        }
        return text;


    }

}
