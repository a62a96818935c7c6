/*
 * Holds app-wide switches and integer codes: effect codes used as process_type and in saved file
 * names, a numeric range for flag codes, a back-button code and category types. Codes within a
 * group are not contiguous and some are declared out of numeric order.
 */
package com.fenvimex.helpers;

public class Constants {
	/**
	 * Final, so these two switches can only be changed here.
	 */
	public static final boolean myDebug = false;
	public static final boolean DEVELOPER_MODE = false;
	/**
	 * Unlike the two above it is not final, so code can change it at run time; it starts false.
	 */
	public static boolean ProVersion = false;
	/*CODES FOR THE IMAGE PROCESSING*/
	public static final int CODEORIGINAL = 0 ;
	/**
	 * CODEORIGINAL, 0, is the default effect of CameraSurfaceView and MyCustomButton; the numbers
	 * that follow skip 3, 4, 8 and 16.
	 */
	public static final int CODEGRAY = 1 ;
	public static final int CODEDARKGRAY = 2 ;
	public static final int CODEBW = 5 ;	
	public static final int CODEWB = 6 ;
	public static final int CODEDIBUS = 7 ;	
	public static final int CODEBRILLOCONTRASTE = 9 ;
	public static final int CODEBRILLO = 10 ;
	public static final int CODECONTRASTE = 11 ;
	public static final int CODENEGATIVE = 12 ;
	public static final int CODESEPIA = 13 ;	
	public static final int CODEOLDSTYLE = 14 ;	
	public static final int CODEMAGAZINE = 15 ;
	/**
	 * Declared out of order: sepia magazine is 19, gray magazine 18 and love 17.
	 */
	public static final int CODESEPIAMAGAZINE = 19 ;
	public static final int CODEGRAYMAGAZINE = 18 ;
	public static final int CODELOVE = 17 ;
	public static final int CODENEGATIVERGB = 20 ;
	public static final int CODENEGATIVERGB2 = 21 ;	
	public static final int CODEROUNDBLUR = 22 ;
	/**
	 * Flips 1 to 6 take 23 to 28, and flip 0 comes after them as 29.
	 */
	public static final int CODEFLIP1 = 23 ;
	public static final int CODEFLIP2 = 24 ;
	public static final int CODEFLIP3 = 25 ;
	public static final int CODEFLIP4= 26 ;
	public static final int CODEFLIP5 = 27 ;
	public static final int CODEFLIP6 = 28 ;
	public static final int CODEFLIP0 = 29 ;
	public static final int CODEECUALIZEGRAY = 30 ;	
	public static final int CODEECUALIZERGB = 31 ;
	public static final int CODESHARPEN = 32 ;
	public static final int CODESHARPEN2 = 33 ;
	public static final int CODELOWCMASK = 34 ;
	/**
	 * At 348 this lies inside the MIN_FLAG to MAX_FLAG range with the country flag codes, not next
	 * to the other effect codes.
	 */
	public static final int CODE_AMERICAN_FLAG = 348;
	
	/**
	 * Brighter steps take 35 to 38 and darker steps 39 to 41.
	 */
	public static final int CODEMASLUZ1 = 35 ;
	public static final int CODEMASLUZ2 = 36 ;
	public static final int CODEMASLUZ3 = 37 ;
	public static final int CODEMASLUZ4 = 38 ;	
	public static final int CODEMENOSLUZ1 = 39 ;
	public static final int CODEMENOSLUZ2 = 40 ;
	public static final int CODEMENOSLUZ3 = 41 ;
	
	public static final int CODETHRESHCANAL = 42 ;
	public static final int CODEREJILLAS = 43 ;
	public static final int CODEHSV = 44 ;
	public static final int CODEHSV0 = 45 ;
	public static final int CODEHSV1 = 46 ;
	public static final int CODEHSV2 = 47 ;
	
	public static final int CODE_LITTLE_STARS = 49 ;
	

	
	/**
	 * Circles, circles with stars and hearts are 86, 87 and 96, well apart from stars at 49.
	 */
	public static final int CODE_LITTLE_CIRCLES = 86 ;
	public static final int CODE_LITTLE_CIRCLESANDSTARS = 87 ;
	
	public static final int CODE_LITTLE_HEARTS = 96 ;	
	
	/**
	 * The NAVI codes 97 to 101 are followed directly by the VALENTINE codes 102 to 106.
	 */
	public static final int CODENAVI1 = 97 ;
	public static final int CODENAVI2 = 98 ;
	public static final int CODENAVI3 = 99 ;
	public static final int CODENAVI4 = 100 ;
	public static final int CODENAVI5 = 101 ;
	
	public static final int CODEVALENTINE1 = 102 ;
	public static final int CODEVALENTINE2 = 103 ;	
	public static final int CODEVALENTINE3 = 104 ;
	public static final int CODEVALENTINE4 = 105 ;
	public static final int CODEVALENTINE5 = 106 ;
	
	/**
	 * Waves take 301 to 310, just above CODE_BACK_BUTTON at 300 and below MIN_FLAG.
	 */
	public static final int CODEWAVES1= 301 ;
	public static final int CODEWAVES2 = 302 ;
	public static final int CODEWAVES3 = 303 ;
	public static final int CODEWAVES4 = 304 ;
	public static final int CODEWAVES5= 305 ;
	public static final int CODEWAVES6= 306 ;
	public static final int CODEWAVES7 = 307 ;
	public static final int CODEWAVES8 = 308 ;
	public static final int CODEWAVES9 = 309 ;
	public static final int CODEWAVES10 = 310 ;	
	
	/**
	 * The four-view codes take 501 to 507, above MAX_FLAG, so they never fall in the flag range.
	 */
	public static final int CODE4VIEWS1= 501 ;
	public static final int CODE4VIEWS2 = 502 ;
	public static final int CODE4VIEWS3 = 503 ;
	public static final int CODE4VIEWS4 = 504 ;
	public static final int CODE4VIEWS5= 505 ;
	public static final int CODE4VIEWS6= 506 ;
	public static final int CODE4VIEWS7 = 507 ;	
	
	/*CODES FLAGS*/
	public static final int CODECHILE = 345 ;
	/**
	 * Every flag code lies between these bounds, from 345 to 395 with gaps at 349, 364, 386 and
	 * 387. No other code here falls between 344 and 400, so a range test picks out flags.
	 */
	public static final int MIN_FLAG = 344 ;
	public static final int MAX_FLAG = 400 ;
	public static final int CODEPANAMA = 347 ;		
	public static final int CODEBOLIVIA = 346 ;
	public static final int CODECUBA = 366 ;
	public static final int CODESPAINFLAG = 351 ;
	public static final int CODECHINAFLAG = 350 ;
	public static final int CODECANADA = 352 ;
	public static final int CODEAUSTRALIA = 353 ;
	public static final int CODEKOREA = 354 ;
	public static final int CODEUK = 355 ;
	public static final int CODEINDIA = 356 ;
	public static final int CODEINDONESIA = 357 ;
	public static final int CODEPAKISTAN = 358 ;
	public static final int CODEBRASIL = 359 ;
	public static final int CODENIGERIA = 360 ;
	public static final int CODEBANGLADESH = 361 ;
	public static final int CODEARGELIA = 362 ;
	public static final int CODEARGENTINA = 363 ;	
	public static final int CODECOLOMBIA = 365 ;
	public static final int CODEECUADOR = 367 ;
	public static final int CODEFINLANDIA = 368 ;
	public static final int CODEFRANCIA = 369 ;
	public static final int CODEGRECIA = 370 ;
	public static final int CODEHOLANDA = 371 ;
	public static final int CODEIRLANDA = 372 ;
	public static final int CODEISRAEL = 373 ;
	public static final int CODEITALIA = 374 ;
	public static final int CODEMARRUECOS = 375 ;
	public static final int CODENORUEGA = 376 ;
	public static final int CODENUEVAZELANDA= 377 ;
	public static final int CODEPERU = 378 ;
	public static final int CODEPOLONIA = 379 ;
	public static final int CODEPORTUGAL = 380 ;
	public static final int CODERUMANIA = 381 ;
	public static final int CODESOUTHAFRICA = 382 ;
	public static final int CODESUECIA = 383 ;
	public static final int CODESUIZA= 384 ;
	public static final int CODEVENEZUELA = 385 ;
	public static final int CODEMEJICO = 388 ;
	public static final int CODERUSIA = 389 ;
	public static final int CODEALEMANIA = 390 ;
	public static final int CODEEGIPTO= 391 ;
	public static final int CODEFILIPINAS = 392 ;
	public static final int CODEJAPON = 393 ;
	public static final int CODETURQUIA= 394 ;
	public static final int CODEVIETNAM= 395 ;
	
	
	/**
	 * Just below the waves block, so it cannot be mistaken for a wave or flag code.
	 */
	public static final int CODE_BACK_BUTTON = 300;
	
    /**
     * Category types 1 to 9 form a separate set; their values overlap effect codes, for example 1
     * is also CODEGRAY, so the two sets must not be mixed.
     */
    public final static int tipoFlags = 1;    
    public final static int tipoClassic = 2;
    public final static int tipoColors = 3; 
    public final static int tipoDraws = 4;   
    public final static int tipoFlips = 5;  
    public final static int tipoNavi = 6;
    public final static int tipoValentine= 7;
    public final static int tipoWaves = 8;	
    public final static int tipoFavorites = 9;
    
    
}
