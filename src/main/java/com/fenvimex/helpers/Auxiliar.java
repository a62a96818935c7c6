/*
 * Builds photo-filter previews and filter button lists for the PhotoDream screens.
 * ModificaBackgroundTop takes a button's top image and runs it through the native library.
 * GetDrawableResource, ComprobarPreCargaRecursos2 and CargarResource first hand the library an
 * overlay bitmap with a blend percentage. AuxiliarProcesaImagen then filters the pixels and
 * AuxiliarNativeLiberarRecursos releases the library's resources. The result is saved as a PNG
 * under the filter code, and later calls reuse that file. RellenaButtonList fills a BotonFiltro
 * list for a chosen category, and GiveButtonText supplies a label for any filter code, including
 * favorites read back from shared preferences.
 */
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
 * Only static members and no Java fields. ModificaBackgroundTop passes the overlay to the library
 * in a separate call before AuxiliarProcesaImagen, which takes no overlay argument. Its order of
 * load, process and release should be kept when adding other callers of the native methods.
 */
public class Auxiliar {


    static  {
        // Runs once, when the class is first initialised, and every native method below depends on
        // it. If the library cannot be found, class initialisation fails with
        // UnsatisfiedLinkError, and every later use of Auxiliar fails as well, including the pure
        // Java helpers.
        System.loadLibrary("native_sample");
    }
    public static native void DesdeByte(int width, int height, byte[] Rawin, int[] Rawout, int col2bw, int code, int PlayerDirection);
    /**
     * Receives the overlay as packed ARGB ints in row-major order with its width, height and blend
     * percentage. CargarResource calls it with 70 or 100, and MyCargarFiltro forwards whatever its
     * caller passes.
     */
    public static native void AuxiliarCargarFiltro(int[] RGBSource, int w, int h, int porcentaje);
    /**
     * The returned array replaces the input in ModificaBackgroundTop, which writes it back with
     * setPixels over width*height entries with stride w. It must therefore hold at least w*h
     * values in the same layout as the input. codeSelected is the same filter code used to pick
     * the overlay.
     */
    public static native int[] AuxiliarProcesaImagen(int[] pixels, int w, int h, int codeSelected, int offsetX, int offsetY);
    /**
     * ModificaBackgroundTop calls this straight after each processing run, so every preview that
     * is not yet cached loads its overlay again before filtering.
     */
    public static native void AuxiliarNativeLiberarRecursos();


    /**
     * Writes the bitmap as a PNG named nameToSave into the hidden PhotoDream/.resources2 folder on
     * external storage, overwriting any file of that name. It returns true only when compress
     * reports success. The caller loses the bitmap: it is recycled whenever the write finishes
     * without an exception.
     */
    public static boolean Save(String nameToSave, Bitmap bmpToSave)
    {

        // Stays false for a null bitmap, a failed compress, or any exception while opening,
        // writing or closing the file.
        boolean sResult = false;
        File root = Environment.getExternalStorageDirectory();
        // ModificaBackgroundTop rebuilds this same folder path by hand to read the cache back, so
        // the two strings must change together.
        File carpeta = new File(root.getAbsolutePath() + "/PhotoDream/.resources2/");
        // The boolean result is ignored: false also comes back when the folder already exists. If
        // the folder truly cannot be made, the FileOutputStream below throws and is caught, so
        // Save returns false.
        carpeta.mkdirs();

        File outpufile = new File(carpeta, nameToSave);

        // A null bitmap skips the write, but the folder has already been created above.
        if (bmpToSave != null)
        {
            try {
                FileOutputStream ostream = new FileOutputStream(outpufile);

                // PNG is lossless, so the quality value of 100 has no effect on the output. Only
                // the format matters for the cached previews.
                if (bmpToSave.compress(Bitmap.CompressFormat.PNG, 100, ostream))
                {
                    sResult = true;
                }
                ostream.close();
                // This is reached even when compress returned false, so the caller's bitmap is
                // recycled on that path too. It is not recycled when an exception jumps to the
                // catch.
                bmpToSave.recycle();
            } catch (Exception e) {
                // Exceptions are only printed. The method then returns false, and the bitmap stays
                // unrecycled.
                e.printStackTrace();
            }

        }
        return sResult;
    }
    /**
     * Replaces the top image of button IdButton with a copy filtered by code i, caching the result
     * as "i.png". For example, i = 17 gives "17.png": the first call filters and saves it, and
     * later calls only decode the file. The activity must contain a Button with that id. If the
     * button has no top image, nothing changes.
     */
    public static void ModificaBackgroundTop(int IdButton, int i, Activity myActivity)
    {
        Button bottom = (Button)  myActivity.findViewById(IdButton);

        boolean fileExists =false;
        // getCompoundDrawables returns left, top, right, bottom, so index 1 is the top image. The
        // cast requires that image to be a BitmapDrawable or absent.
        BitmapDrawable d = (BitmapDrawable) bottom.getCompoundDrawables()[1];

        if (d != null)
        {

            Bitmap src = d.getBitmap();

            // the filtered preview is cached on the SD card under the filter code
            String nameOfFile = i +".png";

            // When the cached PNG already exists, all native work is skipped and only the decode
            // below runs.
            fileExists = FileManagement.fileExistsInSD(nameOfFile);

            if (!fileExists)
            {


                // The copy is made mutable (second argument true) so setPixels is allowed on it.
                // This also leaves the bitmap behind the button's current drawable untouched.
                Bitmap temp = src.copy(src.getConfig(), true);


                int width = temp.getWidth();
                int height = temp.getHeight();

                // One packed ARGB int per pixel. A 96 by 96 image needs 9216 ints, read with
                // stride equal to the width so rows sit back to back.
                int[] pixels = new int[width * height];


                temp.getPixels(pixels, 0, width, 0, 0, width, height);

                // Loads the overlay for code i, when one exists, before processing. Codes that
                // GetDrawableResource maps to -1 load nothing here.
                ComprobarPreCargaRecursos2(i,myActivity);

                // Every preview uses the same fixed offsets of 50 and 50. The returned array takes
                // the place of the one that was read.
                pixels  = AuxiliarProcesaImagen(pixels, width, height, i, 50, 50);

                AuxiliarNativeLiberarRecursos();

                // Writes the filtered values back into the mutable copy, in the same row-major
                // layout used by getPixels.
                temp.setPixels(pixels, 0, width, 0, 0, width, height);


                // Save recycles temp when the write completes. The PNG it leaves behind is what
                // the decode below reads.
                Save(nameOfFile, temp);
                temp.recycle();
            }



            // inJustDecodeBounds is false, so the full bitmap is decoded, not just its size.
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = false;

            // Must match the folder built in Save plus the same "i.png" name, or the cache is
            // never found.
            final String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/PhotoDream/.resources2/" + nameOfFile;

            // Returns null when the file is missing or cannot be decoded, for instance after a
            // failed Save. The button then keeps its old top image.
            Bitmap b = BitmapFactory.decodeFile(path, options);
            if (b != null) {
                int width = b.getWidth();
                int height = b.getHeight();

                // setCompoundDrawables does not size drawables itself, so the bounds are set to
                // the decoded pixel size. Without them the image would not show.
                BitmapDrawable bmd = new BitmapDrawable(b);
                bmd.setBounds(0, 0, width, height);
                // Left, right and bottom are set to null, so any other compound images on this
                // button are removed. Only the top slot keeps an image.
                bottom.setCompoundDrawables(null, bmd, null, null);
            }

        }
    }

    /**
     * Maps a filter code to the drawable used as its overlay. It returns -1 for every code without
     * one, such as the classic adjustments. ComprobarPreCargaRecursos2 tests for a positive id to
     * decide whether to load anything.
     */
    public static int GetDrawableResource(int codeSelected)
    {
        // -1 is the no-overlay result, left unchanged when no case below matches.
        int drawableResource=-1;

        switch (codeSelected) {

            // This case and CODE_LITTLE_HEARTS both resolve to the same heart drawable, so the two
            // filters share one overlay.
            case Constants.CODELOVE: //"LOVE"

                drawableResource = R.drawable.corazon2;

                break;

            case Constants.CODE_LITTLE_HEARTS: //"LOVE2"

                drawableResource = R.drawable.corazon2; //CORAZON

                break;
            //NAVIDAD

            case Constants.CODENAVI1:
                // The five NAVI codes each have their own drawable and their own label in
                // GiveButtonText.
                drawableResource = R.drawable.navi1; //NAVIDAD
                break;


            case Constants.CODENAVI2:
                drawableResource = R.drawable.navi2; //NAVIDAD
                break;

            case Constants.CODENAVI3:
                drawableResource = R.drawable.navi3; //NAVIDAD
                break;

            case Constants.CODENAVI4:
                drawableResource = R.drawable.navi4; //NAVIDAD
                break;

            case Constants.CODENAVI5:
                drawableResource = R.drawable.navi5; //NAVIDAD
                break;

            //NAVIDAD1

            case 401:
                // Codes 401 to 405 are written as bare numbers here, in GiveButtonText and in the
                // tipoNavi list of RellenaButtonList. Renumbering one of them means changing all
                // three places.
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

            // Each of the five Valentine codes has its own overlay. RellenaButtonList lists them
            // as codes 102 to 106.
            case Constants.CODEVALENTINE1: //SanValentin
                drawableResource = R.drawable.valentine1;

                break;
            case Constants.CODEVALENTINE2: //SanValentin
                drawableResource = R.drawable.valentine2;

                break;
            case Constants.CODEVALENTINE3: //SanValentin
                drawableResource = R.drawable.valentine3;

                break;

            case Constants.CODEVALENTINE4: //SanValentin
                drawableResource = R.drawable.valentine4;

                break;

            case Constants.CODEVALENTINE5: //SanValentin
                drawableResource = R.drawable.valentine5;

                break;



            //BANDERAS

            case Constants.CODECHILE: //"Chile"

                // Flag overlays start here. When the code lies within MIN_FLAG..MAX_FLAG,
                // ComprobarPreCargaRecursos2 blends them at 70 percent, not 100.
                drawableResource = R.drawable.flagchile;

                break;


            case Constants.CODEBOLIVIA: //"Bolivia"

                drawableResource = R.drawable.flagbolivia;

                break;

            case Constants.CODEPANAMA: //"Panama"

                drawableResource = R.drawable.flagpanama;

                break;

            case Constants.CODE_AMERICAN_FLAG: //"Usa"

                drawableResource = R.drawable.flagusa;

                break;


            case Constants.CODECHINAFLAG: //"China"

                drawableResource = R.drawable.flagchina;

                break;

            case Constants.CODESPAINFLAG: //"Espa"

                drawableResource = R.drawable.flagespa;

                break;

            case Constants.CODECANADA: //"Canada"

                drawableResource = R.drawable.flagcanada;

                break;

            case Constants.CODEAUSTRALIA: //"Australia"

                drawableResource = R.drawable.flagaustralia;

                break;


            case Constants.CODEKOREA: //"Korean"

                drawableResource = R.drawable.flagkorean;

                break;

            case Constants.CODEUK: //"UK"

                drawableResource = R.drawable.flaguk;

                break;

            case Constants.CODEINDIA: //"India"

                drawableResource = R.drawable.flagindia;

                break;

            case Constants.CODEINDONESIA: //"Indonesia"

                drawableResource = R.drawable.flagindonesia;

                break;

            case Constants.CODEPAKISTAN: //"Pakistan"

                drawableResource = R.drawable.flagpakistan;

                break;

            case Constants.CODEBRASIL: //"Brasil"

                drawableResource = R.drawable.flagbrasil;

                break;

            case Constants.CODENIGERIA: //"NIGERIA"

                drawableResource = R.drawable.flagnigeria;

                break;

            case Constants.CODEBANGLADESH: //"Bangladesh"

                drawableResource = R.drawable.flagbangladesh;

                break;


            case Constants.CODEARGELIA: //"ALG"

                drawableResource = R.drawable.flagargelia;

                break;

            case Constants.CODEARGENTINA: //"Argen"

                drawableResource = R.drawable.flagargentina;

                break;

            case Constants.CODECOLOMBIA: //"Android"

                drawableResource = R.drawable.flagcolombia;

                break;

            case Constants.CODECUBA: //"CUB"

                drawableResource = R.drawable.flagcuba;

                break;


            case Constants.CODEECUADOR: //"Ecuador"

                drawableResource = R.drawable.flagecuador;

                break;

            case Constants.CODEFINLANDIA: //"Finlandia"

                drawableResource = R.drawable.flagfinlandia;

                break;

            case Constants.CODEFRANCIA: //"France"

                drawableResource = R.drawable.flagfrancia;

                break;

            case Constants.CODEGRECIA: //"Grecia"

                drawableResource = R.drawable.flaggrecia;

                break;


            case Constants.CODEHOLANDA: //"Holanda"

                drawableResource = R.drawable.flagholanda;

                break;

            case Constants.CODEIRLANDA: //"Ireland"

                drawableResource = R.drawable.flagirlanda;

                break;

            case Constants.CODEISRAEL: //"Israel"

                drawableResource = R.drawable.flagisrael;

                break;

            case Constants.CODEITALIA: //"Italia"

                drawableResource = R.drawable.flagitalia;

                break;

            case Constants.CODEMARRUECOS: //"Marruecos"

                drawableResource = R.drawable.flagmarruecos;

                break;

            case Constants.CODENORUEGA: //"Noruega"

                drawableResource = R.drawable.flagnoruega;

                break;

            case Constants.CODENUEVAZELANDA: //"Nueva Zelanda"

                drawableResource = R.drawable.flagnuevazelanda;

                break;

            case Constants.CODEPERU: //"Peru"

                drawableResource = R.drawable.flagperu;

                break;

            case Constants.CODEPOLONIA: //"Polonia"

                drawableResource = R.drawable.flagpolonia;

                break;

            case Constants.CODEPORTUGAL: //"Portugal"

                drawableResource = R.drawable.flagportugal;

                break;

            case Constants.CODERUMANIA: //"Rumania"

                drawableResource = R.drawable.flagrumania;

                break;

            case Constants.CODESOUTHAFRICA: //"SouthAfrica"

                drawableResource = R.drawable.flagsouthafrica;

                break;

            case Constants.CODESUECIA: //"Suecia"

                drawableResource = R.drawable.flagsuecia;

                break;

            case Constants.CODESUIZA: //"Suiza"

                drawableResource = R.drawable.flagsuiza;

                break;

            case Constants.CODEVENEZUELA: //"Venezuela"

                drawableResource = R.drawable.flagvenezuela;

                break;

            case Constants.CODEMEJICO: //"mejico"

                drawableResource = R.drawable.flagmejico;

                break;

            case Constants.CODERUSIA: //"rusia"

                drawableResource = R.drawable.flagrusia;

                break;

            case Constants.CODEALEMANIA: //"alemania"

                drawableResource = R.drawable.flagalemania;

                break;

            case Constants.CODEEGIPTO: //"egipto"

                drawableResource = R.drawable.flagegipto;

                break;

            case Constants.CODEFILIPINAS: //"filipinas"

                drawableResource = R.drawable.flagfilipinas;

                break;

            case Constants.CODEJAPON: //"japón"

                drawableResource = R.drawable.flagjapon;

                break;

            case Constants.CODETURQUIA: //"turquía"

                drawableResource = R.drawable.flagturquia;

                break;

            case Constants.CODEVIETNAM: //"vietnam"

                drawableResource = R.drawable.flagvietnam;

                break;
        }


        // Returns either an R.drawable id or -1. A code missing from this switch simply gets no
        // overlay; it does not raise an error.
        return drawableResource;

    }

    /**
     * Prepares the native overlay for codeSelected. It picks the blend percentage from the flag
     * range, then loads the mapped drawable through CargarResource. Nothing is loaded for codes
     * that have no drawable.
     */
    static void ComprobarPreCargaRecursos2(int codeSelected,Context myActivity )
    {

        // flags (codes 344-400) are blended at 70%, everything else at 100%
        int PROBAL2;

        // Both ends of the flag range are inclusive, so MIN_FLAG and MAX_FLAG themselves get 70.
        if (codeSelected>=Constants.MIN_FLAG && codeSelected<=Constants.MAX_FLAG)
        {
            PROBAL2 = 70;
        }
        else PROBAL2=100;


        // -1 from the lookup means no overlay; a real drawable id is positive, so the test below
        // only loads real resources.
        int GetResource=GetDrawableResource(codeSelected);

        if (GetResource>0){
            CargarResource(GetResource,PROBAL2,myActivity);}


    }

    /**
     * Decodes a drawable resource, copies its pixels into an int array and passes them with
     * porcentaje to the native library. The resource must decode to a bitmap.
     */
    public static void CargarResource(int Resource,int porcentaje, Context myActivity) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes at full resolution. A larger value would shrink the width and
        // height handed to the native side.
        options.inSampleSize=1; //COMPRESION
        Bitmap filtroBmp = BitmapFactory.decodeResource(myActivity.getResources(), Resource,options);
        // Sized width*height, for example 200 by 150 gives 30000 ints, filled row by row with
        // stride equal to the width.
        int[] pixelsFiltro = new int[filtroBmp.getWidth() * filtroBmp.getHeight()];
        filtroBmp.getPixels(pixelsFiltro, 0, filtroBmp.getWidth(), 0, 0, filtroBmp.getWidth(), filtroBmp.getHeight());
        AuxiliarCargarFiltro(pixelsFiltro, filtroBmp.getWidth(), filtroBmp.getHeight(), porcentaje);
        // The pixels have already been copied into the int array, so the bitmap is recycled at
        // once.
        filtroBmp.recycle();

    }

    /**
     * Public pass-through for callers that already hold an overlay as an ARGB array. It skips
     * decoding a resource and forwards the values unchanged.
     */
    public static void MyCargarFiltro(int[]RGBSource, int w, int h, int porcentaje){

        AuxiliarCargarFiltro(RGBSource,w,h,porcentaje);


    }

    /**
     * Replaces the contents of Target with the buttons of one category, chosen by Source. Every
     * category starts with BACK (300) and Original (0). In every entry the first BotonFiltro
     * argument equals the second plus 10000. A Source matching no branch leaves Target empty.
     */
    public static void RellenaButtonList(List<BotonFiltro> Target,int Source,Context myActivity)
    {

        // Clearing first means the list shows only the selected category, however often it is
        // refilled.
        Target.clear();

        if (Source==Constants.tipoFavorites) { //BTNS FAVORITOS

            // Favorites are stored as one string under "btnlist" in the private
            // "favorites_list_buttons2" preferences. The edit() call does not change what is read.
            SharedPreferences settings3 = myActivity.getSharedPreferences("favorites_list_buttons2", Context.MODE_PRIVATE);
            settings3.edit();
            // An empty default splits into one empty token, which the length check skips, so an
            // unset list yields only BACK and Original.
            String Listbtns= settings3.getString("btnlist", "");

            // Tokens are separated by ";". Each stored value is the first BotonFiltro argument,
            // 10000 plus the filter code.
            String[] tokens = Listbtns.split(";");

            // BACK always comes first and Original second, the same in every category below.
            Target.add(new BotonFiltro(10300,300,"BACK")); //VOLVER


            Target.add(new BotonFiltro(10000,0,myActivity.getString(R.string.title_buttonoriginal)));

            for (int i=0;i<tokens.length;i++) {

                // Tokens shorter than three characters, such as the empty piece after a trailing
                // ";", are skipped. For example, "10017" becomes BotonFiltro(10017, 17,
                // GiveButtonText(17)).
                if (tokens[i].length()>=3) { //extra filter
                    // Integer.valueOf throws NumberFormatException on a non-numeric token, and
                    // nothing here catches it.
                    Target.add(new BotonFiltro(Integer.valueOf(tokens[i]),Integer.valueOf(tokens[i])-10000,GiveButtonText(Integer.valueOf(tokens[i])-10000,myActivity)));
                }
            }

        }


        // Flag buttons, ordered by label, not by code. Their labels are fixed three-letter strings
        // that match those returned by GiveButtonText for the flag codes.
        if (Source==Constants.tipoFlags) { //Banderas

            Target.add(new BotonFiltro(10300,300,"BACK")); //VOLVER
            Target.add(new BotonFiltro(10000,0,myActivity.getString(R.string.title_buttonoriginal)));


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




        // Classic adjustment codes. Their labels come from string resources, the same ones
        // GiveButtonText uses, so favorites show identical text.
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

        // Colour codes. Entries 501 to 505 use fixed labels written here; the others use string
        // resources.
        if (Source==Constants.tipoColors){
            Target.add(new BotonFiltro(10300,300,"BACK")); //VOLVER
            Target.add(new BotonFiltro(10000,0,myActivity.getString(R.string.title_buttonoriginal)));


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

        // Flip codes 23 to 29, with flip0 (29) placed first.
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

        // Drawing codes, including 17 and 96, which share one heart overlay in
        // GetDrawableResource.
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


        // Codes 401 to 405 are listed before 97 to 101. Both groups have overlays in
        // GetDrawableResource.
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

        // Valentine codes 102 to 106, each with its own overlay.
        if (Source==Constants.tipoValentine){
            Target.add(new BotonFiltro(10300,300,"BACK")); //VOLVER
            Target.add(new BotonFiltro(10000,0,myActivity.getString(R.string.title_buttonoriginal)));

            Target.add(new BotonFiltro(10102,102,myActivity.getString(R.string.title_buttonvalentine1))); //VALENTINE
            Target.add(new BotonFiltro(10103,103,myActivity.getString(R.string.title_buttonvalentine2))); //VALENTINE
            Target.add(new BotonFiltro(10104,104,myActivity.getString(R.string.title_buttonvalentine3))); //VALENTINE
            Target.add(new BotonFiltro(10105,105,myActivity.getString(R.string.title_buttonvalentine4))); //VALENTINE
            Target.add(new BotonFiltro(10106,106,myActivity.getString(R.string.title_buttonvalentine5))); //VALENTINE
        }

        // Wave codes 301 to 310, with Roman-numeral labels written here and repeated in
        // GiveButtonText.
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
     * Returns the label for a filter code, mainly for rebuilding favorite buttons. Most labels
     * come from string resources, so they follow the device language. Wave, flag and ANDY labels
     * are fixed strings.
     */
    public static String GiveButtonText(int code,Context myActivity)
    {
        // An unknown code yields this empty string, and the favorite button is still added with no
        // text.
        String text="";

        switch(code)
        {

            case Constants.CODEBW: //"BLACK and white"

                text = myActivity.getString(R.string.title_buttonbw);

                break;

            case Constants.CODEECUALIZEGRAY: //"ECUALIZAR G"

                text = myActivity.getString(R.string.title_buttonecualizag);

                break;

            case Constants.CODEECUALIZERGB: //"ECUALIZAR RGB"

                text = myActivity.getString(R.string.title_buttonecualizargb);

                break;

            case Constants.CODEWB: //"WHITE and black"

                text = myActivity.getString(R.string.title_buttonwb);

                break;

            case Constants.CODEDIBUS: //"BUS"

                text = myActivity.getString(R.string.title_buttondibus);

                break;
            case Constants.CODEGRAY: //"GRAY"

                text = myActivity.getString(R.string.title_buttongray);

                break;
            case Constants.CODEDARKGRAY: //"REAL DARK GRAY"

                text = myActivity.getString(R.string.title_buttondarkgray);

                break;

            case Constants.CODEBRILLOCONTRASTE: //"BRIGHTNESS & CONTRAST"

                text = myActivity.getString(R.string.title_buttonbrillocontraste);

                break;

            case Constants.CODEBRILLO: //"BRIGHT plus"

                text = myActivity.getString(R.string.title_buttonbrillo);

                break;


            case Constants.CODECONTRASTE: //"CONTRASTE PLUS"

                text = myActivity.getString(R.string.title_buttoncontraste);

                break;

            case Constants.CODEMASLUZ1: //"Luz Mas 1"

                text = myActivity.getString(R.string.title_buttonmasluz1);

                break;

            case Constants.CODEMASLUZ2: //"Luz Mas 2"

                text = myActivity.getString(R.string.title_buttonmasluz2);

                break;

            case Constants.CODEMASLUZ3: //"Luz Mas 3"

                text = myActivity.getString(R.string.title_buttonmasluz3);

                break;

            case Constants.CODEMASLUZ4: //"Luz Mas 4"

                text = myActivity.getString(R.string.title_buttonmasluz4);

                break;

            case Constants.CODEMENOSLUZ1: //"menosLuz 1"

                text = myActivity.getString(R.string.title_buttonmenosluz1);

                break;

            case Constants.CODEMENOSLUZ2: //"menosLuz 2"

                text = myActivity.getString(R.string.title_buttonmenosluz2);

                break;

            case Constants.CODEMENOSLUZ3: //"menosLuz 3"

                text = myActivity.getString(R.string.title_buttonmenosluz3);

                break;

            case Constants.CODENEGATIVE: //"NEGATIVO"

                text = myActivity.getString(R.string.title_buttonnegative);

                break;

            case Constants.CODENEGATIVERGB: //"NEGATIVO RGB"

                text = myActivity.getString(R.string.title_buttonnegativergb);

                break;

            case Constants.CODENEGATIVERGB2: //"NEGATIVO RGB2"

                text = myActivity.getString(R.string.title_buttonnegativergb2);

                break;


            case Constants.CODETHRESHCANAL: //"UMBRAL RGB"

                text = myActivity.getString(R.string.title_buttonthreshcanal);

                break;



            case Constants.CODEHSV: //"HSV"

                text = myActivity.getString(R.string.title_buttonhsv);

                break;

            case Constants.CODEHSV0: //"HSV RED"

                text = myActivity.getString(R.string.title_buttonhsv0);

                break;

            case Constants.CODEHSV1: //"HSV GREEN"

                text = myActivity.getString(R.string.title_buttonhsv1);

                break;

            case Constants.CODEHSV2: //"HSV BLUE"

                text = myActivity.getString(R.string.title_buttonhsv2);

                break;



            case Constants.CODESEPIA: //"SEPIA"

                text = myActivity.getString(R.string.title_buttonsepia);

                break;

            case Constants.CODEOLDSTYLE: //"Oldstyle"

                text = myActivity.getString(R.string.title_buttonoldstyle);

                break;

            case Constants.CODEMAGAZINE: //"REVISTA"

                text = myActivity.getString(R.string.title_buttonmagazine);

                break;

            // The LOVE label comes from its own string resource even though LOVE shares its
            // overlay with HEARTS.
            case Constants.CODELOVE: //"LOVE"

                text = myActivity.getString(R.string.title_buttonlove);

                break;

            case Constants.CODEGRAYMAGAZINE: //"REVISTA GRAY"

                text = myActivity.getString(R.string.title_buttongraymagazine);

                break;

            case Constants.CODESEPIAMAGAZINE: //"REVISTA Sepia"

                text = myActivity.getString(R.string.title_buttonsepiamagazine);

                break;

            case Constants.CODESHARPEN: //"MASCARA:"

                text = myActivity.getString(R.string.title_buttonsharpen);

                break;

            case Constants.CODESHARPEN2: //"MASCARA2:"

                text = myActivity.getString(R.string.title_buttonsharpen2);

                break;

            case Constants.CODELOWCMASK: //"MASCARA FONDOS"

                text = myActivity.getString(R.string.title_buttonlcmask);

                break;

            case Constants.CODEREJILLAS: //"ANILLOS REJILLAS90"

                text = myActivity.getString(R.string.title_buttonrejillas);

                break;

            case Constants.CODEROUNDBLUR: //"roundBLUR"

                text = myActivity.getString(R.string.title_buttonroundblur);

                break;

            case Constants.CODE_LITTLE_CIRCLES: //"CIRCLES"

                text = myActivity.getString(R.string.title_buttoncircles);

                break;

            case Constants.CODE_LITTLE_CIRCLESANDSTARS: //"CIRCLES & Star"

                text = myActivity.getString(R.string.title_buttoncirclesystars);

                break;

            case Constants.CODE_LITTLE_STARS: //"STARS"

                text = myActivity.getString(R.string.title_buttonstars);

                break;

            case Constants.CODEFLIP1: //"FLIP HOR"

                text = myActivity.getString(R.string.title_buttonflip1);

                break;

            case Constants.CODEFLIP2: //"FLIP VERT"

                text = myActivity.getString(R.string.title_buttonflip2);

                break;

            case Constants.CODEFLIP3: //"FLIP RGBA"

                text = myActivity.getString(R.string.title_buttonflip3);

                break;

            case Constants.CODEFLIP4: //"FLIP BGRA"

                text = myActivity.getString(R.string.title_buttonflip4);

                break;

            case Constants.CODEFLIP5: //"FLIP GBRA"

                text = myActivity.getString(R.string.title_buttonflip5);

                break;

            case Constants.CODEFLIP6: //"FLIP BRGA"

                text = myActivity.getString(R.string.title_buttonflip6);

                break;

            case Constants.CODEFLIP0: //"FLIP XY"

                text = myActivity.getString(R.string.title_buttonflip0);

                break;

            // Wave labels are fixed text and must stay equal to the labels in the tipoWaves
            // branch.
            case Constants.CODEWAVES1: //"WAVES I"

                text = "WAVES I";

                break;

            case Constants.CODEWAVES2: //"WAVES II"

                text = "WAVES II";

                break;

            case Constants.CODEWAVES3: //"WAVES III"

                text = "WAVES III";

                break;

            case Constants.CODEWAVES4: //"WAVES IV"

                text = "WAVES IV";

                break;

            case Constants.CODEWAVES5: //"WAVES V"

                text = "WAVES V";

                break;

            case Constants.CODEWAVES6: //"WAVES VI"

                text = "WAVES VI";

                break;

            case Constants.CODEWAVES7: //"WAVES VII"

                text = "WAVES VII";

                break;

            case Constants.CODEWAVES8: //"WAVES VIII"

                text = "WAVES VIII";

                break;

            case Constants.CODEWAVES9: //"WAVES IX"

                text = "WAVES IX";

                break;

            case Constants.CODEWAVES10: //"WAVES X"

                text = "WAVES X";

                break;

            case Constants.CODE_LITTLE_HEARTS: //HEARTS

                text = myActivity.getString(R.string.title_buttonhearts);

                break;

            case Constants.CODENAVI1: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi1);

                break;

            case Constants.CODENAVI2: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi2);

                break;

            case Constants.CODENAVI3: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi3);

                break;

            case Constants.CODENAVI4: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi4);

                break;

            case Constants.CODENAVI5: //NAVIDAD

                text = myActivity.getString(R.string.title_buttononavi5);

                break;

            // The literal codes 401 to 405 match those in GetDrawableResource and the tipoNavi
            // list.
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
            case Constants.CODEVALENTINE1: //SAN VALENTIN

                text = myActivity.getString(R.string.title_buttonvalentine1);

                break;
            case Constants.CODEVALENTINE2: //SAN VALENTIN

                text = myActivity.getString(R.string.title_buttonvalentine2);

                break;
            case Constants.CODEVALENTINE3: //SAN VALENTIN

                text = myActivity.getString(R.string.title_buttonvalentine3);

                break;
            case Constants.CODEVALENTINE4: //SAN VALENTIN

                text = myActivity.getString(R.string.title_buttonvalentine4);

                break;
            case Constants.CODEVALENTINE5: //SAN VALENTIN

                text = myActivity.getString(R.string.title_buttonvalentine5);

                break;


//BANDERAS
            case Constants.CODECHILE: //"Chile"

                // Flag labels are fixed three-letter strings, identical to those used in the
                // tipoFlags branch.
                text = "CHI";

                break;

            case Constants.CODEBOLIVIA: //"Bolivia"

                text ="BOL";

                break;

            case Constants.CODEPANAMA: //"Panama"

                text = "PAN";

                break;

            case Constants.CODE_AMERICAN_FLAG: //"Usa"

                text = "USA";

                break;

            case Constants.CODECHINAFLAG: //"China"

                text = "CHN";

                break;

            case Constants.CODESPAINFLAG: //"SPA"

                text = "ESP";

                break;

            case Constants.CODECANADA: //"Canada"

                text = "CAN";

                break;

            case Constants.CODEAUSTRALIA: //"AUS"

                text = "AUS";

                break;


            case Constants.CODEKOREA: //"Korean"

                text = "KOR";

                break;

            case Constants.CODEUK: //"GBR"

                text = "GBR";

                break;

            case Constants.CODEINDIA: //"India"

                text = "IND";

                break;

            case Constants.CODEINDONESIA: //"Indonesia"

                text = "INA";

                break;

            case Constants.CODEPAKISTAN: //"Pakistan"

                text = "PAK";

                break;

            case Constants.CODEBRASIL: //"Brasil"

                text = "BRA";

                break;

            case Constants.CODENIGERIA: //"NIGERIA"

                text = "NGR";

                break;

            case Constants.CODEBANGLADESH: //"Bangladesh"

                text = "BAN";

                break;


            case Constants.CODEARGELIA: //"ALG"

                text = "ALG";

                break;

            case Constants.CODEARGENTINA: //"Argen"

                text = "ARG";

                break;

            case Constants.CODECOLOMBIA: //"Android"

                text = "android";

                break;

            case Constants.CODECUBA: //"CUB"

                text = "CUB";

                break;


            case Constants.CODEECUADOR: //"Ecuador"

                text = "ECU";

                break;

            case Constants.CODEFINLANDIA: //"Finlandia"

                text = "FIN";

                break;

            case Constants.CODEFRANCIA: //"FRA"

                text = "FRA";

                break;

            case Constants.CODEGRECIA: //"Grecia"

                text = "GRE";

                break;


            case Constants.CODEHOLANDA: //"NED"

                text = "NED";

                break;

            case Constants.CODEIRLANDA: //"IRE"

                text = "IRL";

                break;

            case Constants.CODEISRAEL: //"ISR"

                text = "ISR";

                break;

            case Constants.CODEITALIA: //"Italia"

                text = "ITA";

                break;

            case Constants.CODEMARRUECOS: //"MARUECOS"

                text = "MAR";

                break;

            case Constants.CODENORUEGA: //"Noruega"

                text = "NOR";

                break;

            case Constants.CODENUEVAZELANDA: //"NEW ZELAND"

                text = "NZL";

                break;

            case Constants.CODEPERU: //"Peru"

                text = "PER";

                break;

            case Constants.CODEPOLONIA: //"POL"

                text = "POL";

                break;

            case Constants.CODEPORTUGAL: //"Portugal"

                text = "POR";

                break;

            case Constants.CODERUMANIA: //"Rumania"

                text = "ROU";

                break;

            case Constants.CODESOUTHAFRICA: //"SouthAfrica"

                text = "RSA";

                break;

            case Constants.CODESUECIA: //"SWE"

                text = "SWE";

                break;

            case Constants.CODESUIZA: //"SWI"

                text = "SUI";

                break;

            case Constants.CODEVENEZUELA: //"Venezuela"

                text = "VEN";

                break;

            case Constants.CODEMEJICO: //"mejico"

                text = "MEX";

                break;

            case Constants.CODERUSIA: //"rusia"

                text = "RUS";

                break;

            case Constants.CODEALEMANIA: //"alemania"

                text = "GER";

                break;

            case Constants.CODEEGIPTO: //"egipto"

                text = "EGY";

                break;

            case Constants.CODEFILIPINAS: //"filipinas"

                text = "PHI";

                break;

            case Constants.CODEJAPON: //"japón"

                text = "JPN";

                break;

            case Constants.CODETURQUIA: //"turquía"

                text = "TUR";

                break;

            case Constants.CODEVIETNAM: //"vietnam"

                text = "VIE";

                break;



//ANDY
                case Constants.CODE4VIEWS1: //"ANDY I"

                // The ANDY group covers seven codes, each with a fixed Roman-numeral label.
                text = "ANDY I";

                break;


                case Constants.CODE4VIEWS2: //"ANDY II"

                text = "ANDY II";

                break;

                case Constants.CODE4VIEWS3: //"ANDY III"

                text = "ANDY III";

                break;


                case Constants.CODE4VIEWS4: //"ANDY IV"

                text = "ANDY IV";

                break;

                case Constants.CODE4VIEWS5: //"ANDY V"

                text = "ANDY V";

                break;
                case Constants.CODE4VIEWS6: //"ANDY VI"

                text = "ANDY VI";

                break;

                case Constants.CODE4VIEWS7: //"ANDY VII"

                text = "ANDY VII";

                break;

        }
        // Always returns a string, never null: either a resource text, a fixed label, or the empty
        // default.
        return text;


    }

}
