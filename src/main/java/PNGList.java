/*
 * Loads PNG images packed as chunks in .msr resource files and recolors their palettes before
 * decoding. openChunkFile reads a little-endian offset table, loadChunk copies one chunk's bytes
 * by reading forward or reopening the stream, and LoadImage always takes chunk 0. Before decoding,
 * changeColors rewrites matching PLTE entries using a color map built by initMapping and
 * registerMap, then recomputes that chunk's CRC-32. The map comes from fixed font colors, or from
 * a source table paired with a hex list read by loadColorFile. The offset table, stream, map and
 * CRC table all live in shared fields, so a load must run openChunkFile, initMapping, registerMap,
 * changeColors, releaseMap and closeChunkFile in that order.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public class PNGList {

	static final byte I = 0, P = 1, SA = 2, A = 3, W = 4, SL = 6, N = 7, E = 5;
	public static final byte NO_OF_COLORS = 4;
	/**
	 * Indexes into img_font10 and font color choices for LoadImage; each matches one of the
	 * *_COLOR values below.
	 */
	public static final byte BLACK = 0, WHITE = 1, RED = 2, GRAY = 3;
    public static final byte MAX_COLORS = 1;
    
	/**
	 * Colors as 0x00RRGGBB, the same layout changeColors compares palette entries against.
	 */
	public static final int BLACK_COLOR = 0x00000000;
	public static final int WHITE_COLOR = 0x00FFFFFF;
	public static final int RED_COLOR = 0x00AA0000;
	public static final int GRAY_COLOR = 0x00949494;
	
	/**
	 * Static, so recolored font images are shared by every instance; slot k is filled by
	 * LoadImage("font10", k).
	 */
	public static Image[] img_font10 = new Image[NO_OF_COLORS];

	public static final byte IMAGE_FP_IDLE = 0;
	public static final byte IMAGE_FP_SERVE = 3;
	public static final byte IMAGE_FP_NORTH = 8;
	public static final byte IMAGE_FP_EAST = 12;
	public static final byte IMAGE_FP_SOUTH = 18;
	public static final byte IMAGE_FP_WEST = 22;
	public static final byte IMAGE_FP_RS = 28;
	public static final byte IMAGE_FP_LS = 30;
	public static final byte IMAGE_BP_IDLE = 32;
	public static final byte IMAGE_BP_SERVE = 35;
	public static final byte IMAGE_BP_NORTH = 40;
	public static final byte IMAGE_BP_EAST = 44;
	public static final byte IMAGE_BP_SOUTH = 50;
	public static final byte IMAGE_BP_WEST = 54;
	public static final byte IMAGE_BP_RS = 60;
	public static final byte IMAGE_BP_LS = 62;
	public static final byte IMAGE_TMP = 64;
	
	  /**
	   * Source palette colors for the batsman images: entry i is replaced by element i of the list
	   * loadColorFile returns, so a color line may give at most these 23 values.
	   */
	  int[] batsman_Aus = {0x00660033,0x00000033,0x00663333,0x00990033,0x00330000,0x00660000,0x00330033,0x00CC9966,0x00003333,0x00993333,
	 		 							0x00CC6633,0x00FFCC99,0x00FF9966,0x00CCCCCC,0x00666666,0x00CCFFFF,0x00000000,0x00660066,0x00996633,0x00FFCC66,0x00FFCC33,0x00996600,0x00FFFFFF}; 

	  /**
	   * Same role for the bowler, fielder, keeper and runner images; their lengths (12, 16, 15 and
	   * 17) cap how many values the matching color file line may give.
	   */
	  int[] bowling_Aus = {0x00993333,0x00CC6666,0x00FF9999,0x00CC66CC,0x00666666,0x0099CC33,0x00336633,0x00003333,0x00339933,0x00003300,0x00FFFFFF,0x00FFFFFF};
	  int[] field_Aus = {0x00666666,0x00000000,0x00FF9999,0x00CC6633,0x00993333,0x0099CC33,0x00336633,0x00333333,0x00339933,0x00006600,0x00333366,0x00000033,0x00CCCCCC,0x00003300,0x00FFFFFF,0x00FFFFFF};
	  int[] keeper_Aus = {0x0066CC99,0x00FFCC66,0x00CC9966,0x00993333,0x00CC6633,0x00FF9999,0x00CCCCCC,0x0099CC33,0x00336633,0x00339933,0x00003300,0x00669966,0x00003300,0x00FFFFFF,0x00FFFFFF};
	  int[] runner_Aus = {0x00330033,0x00FFFFCC,0x00999999,0x00666666,0x00CC6666,0x00CCCCCC,0x00993333,0x00CC9966,0x0099CC33,0x00336600,0x00336633,0x00339933,0x00000033,0x00333333,0x00003300,0x00FFFFFF,0x00FFFFFF};
	  /**
	   * Target colors from the latest loadColorFile call, index-aligned with the source table
	   * being mapped.
	   */
	  int[] test;
    
    public PNGList() {
	    
    }
    
    /**
     * Returns the hex colors on line index of resource col: it passes index '^' separators, scans
     * to the next '=', then splits the text up to ';' at commas, dropping '{', '}' and the first
     * two characters of each value. For example "={0xAA0000,0x00FF00};" yields {0xAA0000,
     * 0x00FF00}. If '~' is reached first, or an exception occurs before parsing, the initial
     * two-element array of zeros is returned.
     */
    public int[] loadColorFile(String col, int index) {
    	int[] portCol = new int[2];
     	Vector v = new Vector();
    	 int readChar = 0;
    	 byte j = 0;  byte lineCount = 0;
    	 String str = "";
    	 InputStream colIn = null;
    	 colIn = getClass().getResourceAsStream(col);
    	try {
    		readChar = colIn.read();
    		// '^' starts a new line, '~' marks the end of the file
    		while((char)readChar != '~') {
    			// With index 0 nothing is skipped and the scan starts at the first character.
    			while((char)readChar != '~' && lineCount != index) {
    				readChar = colIn.read();
    				if((char)readChar == '^') {
    			    	lineCount++;
    				}
    			}
    			
    			if((char)readChar == '=') {
    				//Read the comma separated hex colours up to ';'
    				while((char)readChar != ';') {
    					readChar = colIn.read();
    					if((char)readChar == '{' || (char)readChar == '}' || (char)readChar == ';')
    						continue;
    					
    					if((char)readChar == ',') {
    						v.addElement(str);
    						str = "";
    						// Consumes the character after the comma here, so j is 1 on it and
    						// exactly two characters are still dropped.
    						readChar = colIn.read();
    						j = 0;
    					}
    					if(j> 1)
    						str += (char)readChar;
    					j++;
    				}
    				
    				// Adds the last value, which ends at ';' rather than at a comma.
    				v.addElement(str);
    				
    				portCol = new int[v.size()];
    				
    				for(int i = 0; i < v.size(); i++) {
    					// A value above 0x7FFFFFFF or with non-hex characters throws here and is
    					// caught below.
    					portCol[i] = Integer.parseInt(v.elementAt(i).toString(), 16);
    				}
    				// Only the first '=' after the chosen separator is used.
    				break;
    			}
    			// Steps over characters between the line start and its '='.
    			readChar = colIn.read();
    		}
    } catch(Exception e) {
    	System.out.println(""+e);
    }
    finally {
    	try {
    	colIn.close();
    	colIn = null;
    	 } catch (IOException ex) {
    	}
    }
      return portCol;
    }
    
    /**
     * Decodes chunk 0 of chunkFile + ".msr" recolored by nIndex, which picks a font color (0 to 3)
     * or a line in the matching color file. Font images go to img_font10[nIndex]; every call also
     * rebuilds loadImage[0], then releases the map and closes the chunk file.
     */
    public void LoadImage(String chunkFile,int nIndex) {
        int tmpnIndex = 0;
        for(int i = 0; i < loadImage.length; i++)
		loadImage[i] = null;
		// The caller's index is kept for the color choice while nIndex is forced to 0, so chunk 0
		// is always the one loaded.
		tmpnIndex = nIndex;
		nIndex = 0;
	    byte[] buffer;
	    openChunkFile(chunkFile);
		if(chunkFile.equals("font10")) {
			buffer = new byte[offset[nIndex + 1] - offset[nIndex]];
			loadChunk(nIndex,buffer);
			 initMapping(false);
			// One mapping, black to the chosen color; an index outside 0 to 3 registers nothing,
			// so the glyphs keep their palette.
			if(tmpnIndex == 0)
			registerMap(0x00000000, BLACK_COLOR, MAX_COLORS);	
			else if(tmpnIndex == 1)
			registerMap(0x00000000, WHITE_COLOR, MAX_COLORS);	
			else if(tmpnIndex == 2)
				registerMap(0x00000000, RED_COLOR, MAX_COLORS);	
			else if(tmpnIndex == 3)
				registerMap(0x00000000, GRAY_COLOR, MAX_COLORS);	
				if(nColorMapSize > 0 || bBWMode)
				changeColors(buffer);
				img_font10[tmpnIndex] = Image.createImage(buffer,0,buffer.length);
				 buffer = null;
		}
		
		 else  if(chunkFile.equals("batsman") || chunkFile.equals("ranger_stand") || chunkFile.equals("single"))
	         {
			 // All three chunk names share one color file and the batsman_Aus source table.
			 test = loadColorFile("/batsman.txt",tmpnIndex);
			// Cases 0 to 7 do the same work; any other index registers nothing, so with the map
			// empty after the previous releaseMap the palette stays unchanged.
			switch(tmpnIndex)
		{
		case BLACK: 
			 initMapping(false);
			System.out.println("loading ind");
			 // Pair i maps batsman_Aus[i] to test[i]; test.length is passed as the array size,
			 // which registerMap uses only for the first pair.
			 for(int i = 0; i< test.length;i++)
				 registerMap(batsman_Aus[i], test[i],test.length);	
				  
		break;
		case WHITE: 
			initMapping(false);
						for(int i = 0; i< test.length;i++)
						 registerMap(batsman_Aus[i], test[i],test.length);	
				break;	
				case RED: 
					initMapping(false);
				for(int i = 0; i< test.length;i++)
					registerMap(batsman_Aus[i], test[i],test.length);	
					break;	
				case GRAY: 
					 initMapping(false);
				for(int i = 0; i< test.length;i++)
					registerMap(batsman_Aus[i], test[i],test.length);
					break;
					case 4: 
					initMapping(false);
	     	    for(int i = 0; i< test.length;i++)
					registerMap(batsman_Aus[i], test[i],test.length);	
				break;	
				case 5: 
					initMapping(false);
				for(int i = 0; i< test.length;i++)
					registerMap(batsman_Aus[i], test[i],test.length);	
				break;	
				case 6: 
					initMapping(false);
				for(int i = 0; i< test.length;i++)
					registerMap(batsman_Aus[i], test[i],test.length);	
				break;
				case 7: 
					initMapping(false);
				for(int i = 0; i< test.length;i++)
					registerMap(batsman_Aus[i], test[i],test.length);	
				break;
		}
	          }


			else if(chunkFile.equals("bowler")){
			// Same pattern as the batsman branch, with bowler.txt paired against bowling_Aus.
			test =  loadColorFile("/bowler.txt",tmpnIndex);
			
			switch(tmpnIndex)
			{
				case BLACK: 
					    initMapping(false);
						 for(int i = 0; i< test.length;i++)
							 registerMap(bowling_Aus[i], test[i],test.length);
					
					break;
			
				case 1: 
					 	initMapping(false);
						for(int i = 0; i< test.length;i++)
							registerMap(bowling_Aus[i], test[i],test.length);
	
			    break;
				 case 2: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(bowling_Aus[i], test[i],test.length);
				 break;
				 case 3: 
					 	initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(bowling_Aus[i], test[i],test.length);				 
				 break;
				 case 4: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(bowling_Aus[i], test[i],test.length);				 
				 break;
				 case 5: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(bowling_Aus[i], test[i],test.length);				 
				 break;
				 case 6: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(bowling_Aus[i], test[i],test.length);				 
				 break;
				 case 7: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(bowling_Aus[i], test[i],test.length);				 
				 break;
			}
			}


			else if(chunkFile.equals("fielder")){
			test =  loadColorFile("/fielder.txt",tmpnIndex);
			
			switch(tmpnIndex)
			{
				case BLACK: 
					    initMapping(false);
						 for(int i = 0; i< test.length;i++)
							 registerMap(field_Aus[i], test[i],test.length);
					
					break;
			
				case 1: 
					 	initMapping(false);
						for(int i = 0; i< test.length;i++)
							registerMap(field_Aus[i], test[i],test.length);
	
			    break;
				 case 2: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(field_Aus[i], test[i],test.length);
				 break;
				 case 3: 
					 	initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(field_Aus[i], test[i],test.length);				 
				 break;
				 case 4: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(field_Aus[i], test[i],test.length);				 
				 break;
				 case 5: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(field_Aus[i], test[i],test.length);				 
				 break;
				 case 6: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(field_Aus[i], test[i],test.length);				 
				 break;
				 case 7: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(field_Aus[i], test[i],test.length);				 
				 break;
			}
			}

			else if(chunkFile.equals("keeper")){
			test =  loadColorFile("/keeper.txt",tmpnIndex);
			
			switch(tmpnIndex)
			{
				case BLACK: 
					    initMapping(false);
						for(int i = 0; i< test.length;i++)
							 registerMap(keeper_Aus[i], test[i],test.length);
					
					break;
			
				case 1: 
					 	initMapping(false);
						for(int i = 0; i< test.length;i++)
							this.registerMap(keeper_Aus[i], test[i],test.length);
	
			    break;
				 case 2: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(keeper_Aus[i], test[i],test.length);
				 break;
				 case 3: 
					 	initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(keeper_Aus[i], test[i],test.length);				 
				 break;
				 case 4: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(keeper_Aus[i], test[i],test.length);				 
				 break;
				 case 5: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(keeper_Aus[i], test[i],test.length);				 
				 break;
				 case 6: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(keeper_Aus[i], test[i],test.length);				 
				 break;
				 case 7: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(keeper_Aus[i], test[i],test.length);				 
				 break;
			}
			}
			

			else if(chunkFile.equals("runner")){
			test =  loadColorFile("/runner.txt",tmpnIndex);
			
			switch(tmpnIndex)
			{
				case BLACK: 
					    initMapping(false);
						 for(int i = 0; i< test.length;i++)
							 registerMap(runner_Aus[i], test[i],test.length);
					
					break;
			
				case 1: 
					 	initMapping(false);
						for(int i = 0; i< test.length;i++)
							registerMap(runner_Aus[i], test[i],test.length);
	
			    break;
				 case 2: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(runner_Aus[i], test[i],test.length);
				 break;
				 case 3: 
					 	initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(runner_Aus[i], test[i],test.length);				 
				 break;
				 case 4: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(runner_Aus[i], test[i],test.length);				 
				 break;
				 case 5: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(runner_Aus[i], test[i],test.length);				 
				 break;
				 case 6: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(runner_Aus[i], test[i],test.length);				 
				 break;
				 case 7: 
					 initMapping(false);
							for(int i = 0; i< test.length;i++)
								registerMap(runner_Aus[i], test[i],test.length);				 
				 break;
			}
			}
			

		    	  // Runs after every branch, font10 included; there lPos already lies past
		    	  // offset[0], so loadChunk reopens the stream and chunk 0 is decoded again into
		    	  // loadImage[0].
		    	  buffer = new byte[offset[nIndex + 1] - offset[nIndex]];
		    	  loadChunk(nIndex,buffer);
		         if(nColorMapSize > 0 || bBWMode) 
		        	 changeColors(buffer);
				 loadImage[0] = Image.createImage(buffer,0,buffer.length);
				 buffer = null;
		 		 // releaseMap must come after the last changeColors, since it also discards the
		 		 // CRC table.
		 		 System.gc();
		  		 releaseMap();
		    closeChunkFile();
		    try {
		    Thread.sleep(2);
		} catch (InterruptedException ex) {
		    ex.printStackTrace();
		}

	}
	
	
	/**
	 * Holds the single image from the last LoadImage call; cleared at the start of each call and
	 * by remove.
	 */
	Image[] loadImage = new Image[1];
    
	public void remove() {
		for(int i = 0; i < 1; i++)
		loadImage[i] = null;
	}
	
	//Chunk File Reader Functions
	int[] offset = null;
	/**
	 * Stream position counted from the file start; loadChunk compares it with offset[nIndex] to
	 * choose between reading forward and reopening.
	 */
	int lPos = 0; 
	String strChunkFile;
	
	/**
	 * The header is a little-endian count followed by count + 1 offsets, so chunk i spans
	 * offset[i] to offset[i + 1]. For a count of 2 with offsets 16, 116 and 276, chunk 0 is 100
	 * bytes and chunk 1 is 160.
	 */
	public void openChunkFile(String fn) {
		strChunkFile = fn + ".msr";
        
		try {
			is = getClass().getResourceAsStream(strChunkFile);
            
        	int nSize = readInt() + 1;
			offset = new int[nSize];

			for (int i = 0; i < nSize; i++)
        		offset[i] = readInt();
		}
		catch (Exception e) { }
        
        // Records the position as offset[0], which matches the stream only when chunk 0 begins
        // right after the header, as 16 does in the example above.
        lPos = offset[0];
	}
	
	public int getFileSize(int nIndex) {
		return offset[nIndex + 1] - offset[nIndex];
	}
    
	/**
	 * Example with offsets 16, 116, 276: loading chunk 1 right after opening skips 100 bytes and
	 * reads 160, leaving lPos at 276; loading chunk 0 next reopens the resource and skips 16.
	 */
	public void loadChunk(int nIndex, byte[] buffer) {
		try {
			if (lPos <= offset[nIndex]) {
				if (lPos < offset[nIndex])
					fastSkip(offset[nIndex] - lPos);
			}				
			else {
				is.close();
				is = getClass().getResourceAsStream(strChunkFile);
				fastSkip(offset[nIndex]);
			}
			
			int nRead = 0, r;
			// read may return fewer bytes than asked, so it loops until the buffer is full or the
			// stream ends.
			while (nRead < buffer.length && (r = is.read(buffer, nRead, buffer.length - nRead)) > 0)
				nRead += r;
			// Set to the chunk's end even if fewer bytes arrived.
			lPos = offset[nIndex + 1];
		}
		catch (Exception e) {}
	}
    
	/**
	 * Discards nOffset bytes by reading blocks of at most 1000; it stops early when the stream
	 * ends, leaving the real position short of lPos.
	 */
	public void fastSkip(int nOffset) {
		byte[] skipbuffer = new byte[1000];
		int d;
		
		try{
			while (nOffset > 0) {
				d = is.read(skipbuffer, 0, (nOffset > 1000) ? 1000 : nOffset);
				if (d <= 0)
					break;
				nOffset -= d;
			}
		}
		catch(Exception e) {}
       	skipbuffer = null;
       	System.gc();
	}
	
    /**
     * Needs an open chunk file; unlike LoadImage it takes any chunk index and applies no
     * recoloring.
     */
    public Image loadChunkImage(int nIndex) {
        byte[] buffer = new byte[offset[nIndex + 1] - offset[nIndex]];
        loadChunk(nIndex, buffer);
        Image rtnImage = Image.createImage(buffer,0,buffer.length);
        buffer = null;
        System.gc();
        return rtnImage;
    }
    
	/**
	 * Afterwards loadChunk and getFileSize need a new openChunkFile, since offset is null.
	 */
	public void closeChunkFile() {
        offset = null;
		try {
			is.close();
		}
		catch(Exception e) {}
		System.gc();
	}
    
    //Image modification functions declarations
	boolean bBWMode;
	int[] fromColorMap;
	int[] toColorMap;
	int nColorMapSize;
	
	/**
	 * Starts an empty map and builds the CRC table that changeColors needs.
	 */
	public void initMapping(boolean bBlackWhite) {
		bBWMode = bBlackWhite;
		releaseMap();
	    make_crc_table();
	}
	
	/**
	 * The arrays are sized by lenCol on the first call after a release, so no more than lenCol
	 * pairs may follow until the next release.
	 */
	public void registerMap(int fromColor, int toColor, int lenCol) {
		if (fromColorMap == null) {
			fromColorMap = new int[lenCol];
			toColorMap = new int[lenCol];
		}
		
		fromColorMap[nColorMapSize] = fromColor;
		toColorMap[nColorMapSize++] = toColor;
	}

    /**
     * Also drops the CRC table, so initMapping must run again before the next changeColors.
     */
    public void releaseMap() {
    	fromColorMap = null;
    	toColorMap = null;
    	nColorMapSize = 0;
        crc_table = null;
        bBWMode = false;
    }
	
	
    /**
     * Rewrites the PNG palette in place: the 4 bytes before the PLTE tag hold the data length, 3
     * bytes per entry, and an entry equal to fromColorMap[j] takes toColorMap[j]. For a 12-byte
     * PLTE, 4 entries are checked, then the CRC over the tag and those 12 bytes is recomputed and
     * written right after them.
     */
    void changeColors(byte [] buffer) {
        int nPos = 0;
        int posPLTE = nPos = findPos(buffer, "PLTE");

        int nColors = RMS.readInt(buffer, nPos - 4) / 3;
        nPos += 4;
        for (int i = 0; i < nColors; i++) {
            boolean bChanged = false;
            // Reads four bytes and shifts off the last, leaving this entry's three bytes as
            // 0xRRGGBB.
            int cSrc = RMS.readInt(buffer, nPos) >>> 8;
        	for (int j = 0; j < nColorMapSize; j++) {
        		if (cSrc == fromColorMap[j]) {
        			buffer[nPos] = (byte)((toColorMap[j] >>> 16) & 0xFF);
        			buffer[nPos + 1] = (byte)((toColorMap[j] >>> 8) & 0xFF);
        			buffer[nPos + 2] = (byte)(toColorMap[j] & 0xFF);
        			bChanged = true;
        			break;
        		}
        	}
            // In gray mode an unmapped entry becomes its channel average, e.g. 0xAA0000 gives
            // (0xAA + 0 + 0) / 3 = 0x38.
            if (!bChanged && bBWMode) {
        		int c = (((cSrc >>> 16) & 0xFF) + ((cSrc >>> 8) & 0xFF) + (cSrc & 0xFF)) / 3;
        		buffer[nPos] = (byte)(c);
        		buffer[nPos + 1] = (byte)(c);
        		buffer[nPos + 2] = (byte)(c);        		
            }
            nPos += 3;
        }
        // The PNG chunk CRC covers the 4-byte tag plus the data, so it starts at posPLTE, not at
        // the data.
        int CRC = crc(buffer, posPLTE, nColors * 3 + 4);
        RMS.writeInt(buffer, posPLTE + nColors * 3 + 4, CRC);
    }
    
    int findPos(byte[] target, String str) { return findPos(target, str.getBytes()); }
    /**
     * Returns the index where the first match of obj starts, trying each start position in turn.
     */
    int findPos(byte[] target, byte[] obj) {
    	for (int i = 0; i < target.length; i++) {
    		int c = 0;
    		while (target[i + c] == obj[c]) {
    			c++;
    			if (c == obj.length)
    				return i;
    		}
    	}
    	return -1; 
    }
    
    InputStream is;
    
    /* CRC-32 as used for PNG chunks */
    int[] crc_table;

    /**
     * Table-driven CRC-32 with the reflected polynomial 0xEDB88320; entry n holds n after eight
     * shift-and-divide steps.
     */
    void make_crc_table() {
    	crc_table = new int[256];
    	for (int n = 0; n < 256; n++) {
    		int c = n;
    		for (int k = 0; k < 8; k++) {
    	        if((c & 1) == 1)
    	          c = 0xedb88320 ^ (c >>> 1);
    	        else
    	          c >>>= 1;
    		}
    	    crc_table[n] = c;
    	  }
    }

    /* Update a running CRC with the bytes buf[start..start+len-1]--the CRC
       should be initialized to all 1's, and the final value is the
       1's complement of the running CRC (see crc() below). */
    int update_crc(int crc, byte[] buf, int start, int len) {
    	int c = crc;

        for (int n = 0; n < len; n++)
   	        c = crc_table[(c ^ buf[n + start]) & 0xff] ^ (c >>> 8);

        return c;
    }

    /* Return the CRC of the bytes buf[start..start+len-1]. */
    int crc(byte[] buf, int start, int len) {
   	    return update_crc(0xffffffff, buf, start, len) ^ 0xffffffff;
    }

    /**
     * Little-endian: bytes 0x10 0x01 0x00 0x00 give 0x110 = 272.
     */
    int readInt() throws Exception {
        int nW = 0;
        byte[] iobuffer = new byte[4];

    	is.read(iobuffer);
    	
        nW = (int)(iobuffer[0] & 0xFF);
        nW += ((int)(iobuffer[1] & 0xFF)) << 8;
        nW += ((int)(iobuffer[2] & 0xFF)) << 16;
        nW += ((int)(iobuffer[3] & 0xFF)) << 24;

        iobuffer = null;
        return nW;
    }
    
}
