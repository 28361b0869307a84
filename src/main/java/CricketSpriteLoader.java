/*
 * Loads one sprite image from a packed resource "<name>.msr", which holds a little-endian table of
 * chunk offsets followed by PNG data, and can recolour the image before decoding it. loadSprite
 * opens the pack and chooses colour substitutions: fixed pairs for "font10", or for character
 * sprites a scheme read from a text resource and paired with the class's built-in source colours.
 * It then reads chunk 0, applyPalette rewrites matching PLTE entries and the chunk CRC, and the
 * bytes are turned into an Image. The palette arrays, count, CRC table and grayscale flag are
 * shared between the setup calls and applyPalette, and they are cleared after every load.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class CricketSpriteLoader
{
    /**
     * Static, so it is shared by every loader; slot k is filled by loadSprite("font10", k) for
     * schemes 0 to 3.
     */
    public static Image fontImages[] = new Image[4];
	
	/**
	 * A single slot; each load clears it and then stores the new image in slot 0.
	 */
	public Image sprites[];
	
	/**
	 * Replacement colours from the most recent colour table read; entry p replaces entry p of the
	 * matching source palette array.
	 */
	public int pixelMap[];
	
	/**
	 * Source colours in 0xRRGGBB form, compared against PLTE entries; index p lines up with
	 * pixelMap[p] from "/batsman.txt".
	 */
	public int batsmanPalette[] = new int[] {
	  0x660033, 0x000033, 0x663333, 0x990033, 0x330000, 0x660000, 0x330033, 0xcc9966, 0x003333, 0x993333, 0xcc6633, 0xffcc99, 
	  0xff9966, 0xcccccc, 0x666666, 0xccffff, 0x000000, 0x660066, 0x996633, 0xffcc66, 0xffcc33, 0x996600, 0xffffff  };
	
	public int bowlerPalette[] = new int[] {
			0x993333, 0xcc6666, 0xff9999, 0xcc66cc, 0x666666, 0x99cc33, 0x336633, 0x003333, 0x339933, 0x003300, 0xffffff, 0xffffff  };
	
	public int fielderPalette[] = new int[] {
			0x666666, 0x000000, 0xff9999, 0xcc6633, 0x993333, 0x99cc33, 0x336633, 0x333333, 0x339933, 0x006600, 0x333366, 0x000033, 
			0xcccccc, 0x003300, 0xffffff, 0xffffff  };
	
	public int keeperPalette[] = new int[] {
			0x66cc99, 0xffcc66, 0xcc9966, 0x993333, 0xcc6633, 0xff9999, 0xcccccc, 0x99cc33, 0x336633, 0x339933, 0x003300, 0x669966, 
			0x003300, 0xffffff, 0xffffff  };
	
	public int runnerPalette[] = new int[] {
			0x330033, 0xffffcc, 0x999999, 0x666666, 0xcc6666, 0xcccccc, 0x993333, 0xcc9966, 0x99cc33, 0x336600, 0x336633, 0x339933, 
			0x000033, 0x333333, 0x003300, 0xffffff, 0xffffff  };
	
	/**
	 * Stream over the current .msr resource; readChunk reopens it to go backwards and close()
	 * closes it.
	 */
	public InputStream dataStream;
	
	/**
	 * Absolute chunk start offsets; entry i+1 is the end of chunk i, so chunk i is offsets[i+1] -
	 * offsets[i] bytes long. It is null between loads.
	 */
	public int offsets[] = null;
	
	/**
	 * Byte position of dataStream, used by readChunk to choose between skipping forward and
	 * reopening.
	 */
	public int streamPos = 0;
	
	public String resourceName;
	
	public boolean grayscale;
	
	/**
	 * paletteKeys and paletteValues are parallel arrays mapping a source colour to its
	 * replacement; only the first paletteCount entries are set.
	 */
	public int paletteKeys[];
	
	public int paletteValues[];
	
	public int paletteCount;
	
	/**
	 * CRC-32 lookup table used to re-sign the PLTE chunk; built by setGrayscale and dropped by
	 * resetPalette.
	 */
	public int crcTable[];
	
	public CricketSpriteLoader()
	{
	    sprites = new Image[1];
	}
	
	// Reads the index-th '^'-separated colour scheme from a text resource; values follow '=' as hex, comma separated, up to ';'
	private int[] loadColourTable( String colourTable, int index )
	{
		// Returned unchanged as two zeros if no '=' is reached or the read fails before the values
		// are parsed.
		int[] colors = new int[2];
		Vector vec = new Vector();
		byte s = 0;
		char ch;
		byte scheme = 0;
		String str = "";
		InputStream is = this.getClass().getResourceAsStream( colourTable );
		try
		{
			ch = (char)( is.read() );
			while( ch != '~' )
			{
				// Counts '^' separators until the wanted scheme is reached; for index 0 the loop
				// does not run.
				while( ( ch != '~' ) && ( scheme != index ) )
				{
					ch = (char)( is.read() );
					if( ch == '^' )
					{
						scheme++;
					}
					if( scheme == index )
					{
						break;
					}
				}
				
				if( ch == '=' )
				{
					
					while( ch != ';' )
					{
						ch = (char)( is.read() );
						
						// Braces and ';' are dropped, and s counts the characters of the current
						// value. For "{0x11,0x22};" the '0' and 'x' of each value are skipped,
						// giving "11" and "22".
						if( ( ch != '{' ) && ( ch != '}' ) && ( ch != ';' ) )
						{
							// At ',' the finished value is stored and the next character is read
							// at once; that character is the first of the two prefix characters
							// skipped.
							if( ch == ',' )
							{
								vec.addElement( str );
								str = "";
								ch = (char)( is.read() );
								s = 0;
							}
							// the first two characters of each value (the "0x" prefix) are skipped
							if( s > 1 )
							{
								str = str + ch;
							}
							s++;
						}
					}
					// The last value has no trailing comma, so it is stored here.
					vec.addElement( str );
					colors = new int[ vec.size() ];
					for( int k = 0; k < vec.size(); k++ )
					{
						// If a value is not valid hex, the exception is printed and this sized
						// array is returned with zeros from the failing entry onward.
						colors[ k ] = Integer.parseInt( vec.elementAt( k ).toString(), 16 );
					}
					// Only the first '=' after the chosen separator is used.
					break;
				}
				// Advances one character at a time until the '=' of the chosen scheme is reached.
				ch = (char)( is.read() );
			}
		}
		catch( Exception e )
		{
			System.out.println( "" + e );
		}
		finally
		{
			try
			{
				is.close();
			}
			catch( IOException e )
			{
			}
		}
		
		return colors;
	}
	
	/**
	 * Builds sprites[0], and for "font10" also fontImages[scheme]. The scheme selects the colour
	 * substitution: 0 to 3 for the font, 0 to 7 for the character sprites. Any other scheme adds
	 * no entries, so the chunk is decoded unchanged.
	 */
	public final void loadSprite( String resName , int scheme )
	{
		int k = 0;
		for( k = 0; k < sprites.length; k++ )
		{
		    sprites[ k ] = null;
		}
		k = scheme ;
		// Fills offsets and positions the stream at chunk 0.
		this.openSpriteData( resName );
		byte chunk[];
		if( resName.equals( "font10" ) )
		{
			chunk = new byte[ this.offsets[ 1 ] - this.offsets[ 0 ] ];
			this.readChunk( 0, chunk );
			// Clears the palette and builds the CRC table; this must come before addPaletteEntry,
			// because it would discard entries added earlier.
			setGrayscale( false );
			switch( k )
			{
				case 0:
					// Each font scheme maps the source colour 0x000000 to a single replacement, so
					// the palette size is 1.
					addPaletteEntry( 0x000000, 0x000000, 1 );
					break;
				case 1:
					addPaletteEntry( 0x000000, 0xffffff, 1 );
					break;
				case 2:
					addPaletteEntry( 0x000000, 0xaa0000, 1 );
					break;
				case 3:
					addPaletteEntry( 0x000000, 0x949494, 1 );
					break;
			}
			if( paletteCount > 0 || grayscale )
			{
				applyPalette( chunk );
			}
			fontImages[ k ] = Image.createImage( chunk, 0, chunk.length );
		}
		else
		{
			// These three resources share the batsman colour table and source palette.
			if( resName.equals( "batsman" ) || resName.equals( "ranger_stand" ) || resName.equals( "single" ) )
			{
				pixelMap = loadColourTable( "/batsman.txt", k );
				// All eight cases run the same steps; the scheme only changes which section of the
				// table was read into pixelMap.
				switch( k )
				{
					case 0:
						setGrayscale( false );
						System.out.println( "loading ind" );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							// The first call allocates both arrays with pixelMap.length slots;
							// later calls fill them in order.
							addPaletteEntry( batsmanPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 1:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( batsmanPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 2:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( batsmanPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 3:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( batsmanPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 4:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( batsmanPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 5:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( batsmanPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 6:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( batsmanPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 7:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( batsmanPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
				}
			}
			else if( resName.equals( "bowler" ) )
			{
				pixelMap = loadColourTable( "/bowler.txt", k );
				switch( k )
				{
					case 0:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( bowlerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 1:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( bowlerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 2:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( bowlerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 3:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( bowlerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 4:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( bowlerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 5:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( bowlerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 6:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( bowlerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 7:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( bowlerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
				}
			}
			else if( resName.equals( "fielder" ) )
			{
				pixelMap = loadColourTable( "/fielder.txt", k );
				switch( k )
				{
					case 0:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( fielderPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 1:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( fielderPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 2:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( fielderPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 3:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( fielderPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 4:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( fielderPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 5:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( fielderPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 6:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( fielderPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 7:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( fielderPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
				}
			}
			else if( resName.equals( "keeper" ) )
			{
				pixelMap = loadColourTable( "/keeper.txt", k );
				switch( k )
				{
					case 0:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( keeperPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 1:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( keeperPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 2:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( keeperPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 3:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( keeperPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 4:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( keeperPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 5:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( keeperPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 6:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( keeperPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 7:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( keeperPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
				}
			}
			else if( resName.equals( "runner" ) )
			{
				pixelMap = loadColourTable( "/runner.txt", k );
				switch( k )
				{
					case 0:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( runnerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 1:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( runnerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 2:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( runnerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 3:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( runnerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 4:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( runnerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 5:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( runnerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 6:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( runnerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
					case 7:
						setGrayscale( false );
						for( int p = 0; p < pixelMap.length; p++ )
						{
							addPaletteEntry( runnerPalette[ p ], pixelMap[ p ], pixelMap.length );
						}
						break;
				}
			}
		}
		
		// Common path for every resource. For "font10" chunk 0 is read a second time, and
		// readChunk reopens the stream because streamPos is already past it. The same
		// substitutions still apply, so sprites[0] gets the recoloured font too.
		chunk = new byte[ this.offsets[ 1 ] - this.offsets[ 0 ] ];
		this.readChunk( 0, chunk );
		if( paletteCount > 0 || grayscale )
		{
			applyPalette( chunk );
		}
		sprites[ 0 ] = Image.createImage( chunk, 0, chunk.length );
		System.gc();
		// Clearing the palette here means the next load starts with no leftover substitutions or
		// grayscale flag.
		resetPalette();
		// Drops offsets and closes the stream, so every load must reopen the pack.
		close();
		try
		{
			
			Thread.sleep( 2 );
		}
		catch( InterruptedException e )
		{
			e.printStackTrace();
		}
	}
	
	public final void releaseSprite()
	{
		// Clears slot 0 so the image can be collected; loadSprite also clears it before loading.
		for( int k = 0; k < 1; k++ )
		{
			sprites[ 0 ] = null;
		}
	}
	
	// Opens "<name>.msr" and reads its little-endian table of chunk offsets
	private void openSpriteData( String resName )
	{
		resourceName = resName + ".msr";
		try
		{
			dataStream = getClass().getResourceAsStream( resourceName );
			// The first int is the chunk count; count++ is needed because the table has one extra
			// offset marking the end of the last chunk.
			int count = readInt();
			count++;
			this.offsets = new int[ count ];
			for( int i = 0; i < count; i++ )
			{
				this.offsets[ i ] = readInt();
			}
		}
		catch( Exception e )
		{
			// Any failure, including a missing resource, is rethrown unchecked with the resource
			// name attached.
			throw new RuntimeException( resourceName + ": " + e );
		}
		// Chunk 0 is read from where the table ends, so offsets[0] is expected to be 4 + 4 ×
		// entries, for example 12 for a pack holding one chunk.
		streamPos = offsets[ 0 ];
	}
	
	/**
	 * Reads chunk number 'chunk' into buffer; the buffer's length sets how many bytes are read, so
	 * callers size it from the offsets.
	 */
	private void readChunk( int chunk, byte buffer[] )
	{
		try
		{
			if( streamPos <= offsets[ chunk ] )
			{
				if( streamPos < offsets[ chunk ] )
				{
					skipBytes( offsets[ chunk ] - streamPos );
				}
			}
			else
			{
				// the stream cannot seek backwards, so reopen it and skip forward
				dataStream.close();
				dataStream = getClass().getResourceAsStream( resourceName );
				skipBytes( offsets[ chunk ] );
			}
			new DataInputStream( dataStream ).readFully( buffer );
			// The position is set to the chunk end once the buffer is full; any exception is
			// passed on to the caller.
			streamPos = offsets[ chunk + 1 ];
		}
		catch( Exception e )
		{
			throw new RuntimeException( resourceName + ": " + e );
		}
	}
	
	/**
	 * Discards count bytes by reading through a buffer of up to 1000 bytes, for example 2500 as
	 * 1000, 1000 and 500 when each read is full. It stops at the end of the stream, and exceptions
	 * are ignored.
	 */
	private void skipBytes( int count )
	{
		byte buffer[] = new byte[ 1000 ];
		try
		{
			while( count > 0 )
			{
				int n = count;
				if( n > 1000 )
				{
					n = 1000;
				}
				int r = dataStream.read( buffer, 0, n );
				if( r < 0 )
				{
					break;
				}
				count -= r;
			}
		}
		catch( Exception e )
		{
		}
		System.gc();
	}
	
	/**
	 * Starts every palette setup: it clears any existing substitutions and builds the CRC table
	 * that applyPalette needs.
	 */
	private void setGrayscale( boolean grayscale )
	{
		this.grayscale = grayscale;
		resetPalette();
		buildCrcTable();
	}
	
	/**
	 * The size argument only matters on the first call after a reset, where it sets the capacity
	 * of both arrays.
	 */
	private void addPaletteEntry( int key, int value, int size )
	{
		if( paletteKeys == null )
		{
			paletteKeys = new int[ size ];
			paletteValues = new int[ size ];
		}
		paletteKeys[ paletteCount ] = key;
		paletteValues[ paletteCount++ ] = value;
	}
	
	private void resetPalette()
	{
		paletteKeys = null;
		paletteValues = null;
		paletteCount = 0;
		crcTable = null;
		grayscale = false;
	}
	
	// Recolours the PNG's PLTE chunk in place and rewrites the chunk's CRC
	private void applyPalette( byte data[] )
	{
		int chunkPos = indexOfChunk( data, "PLTE" );
		// A PNG chunk's 4-byte length comes just before its type name, and each PLTE entry is 3
		// bytes, so a length of 48 gives 16 entries.
		int entries = ByteUtil.getInt( data, chunkPos - 4 ) / 3;
		// Skips the 4-byte type name to reach the first RGB triple.
		int pos = chunkPos + 4;
		for( int i = 0; i < entries; i++ )
		{
			boolean matched = false;
			// Shifting out the low byte leaves the entry as 0xRRGGBB, the same form the palette
			// arrays use.
			int key = ByteUtil.getInt( data, pos ) >>> 8;
			for( int j = 0; j < paletteCount; j++ )
			{
				if( key != paletteKeys[ j ] )
				{
					continue;
				}
				data[ pos ] = (byte)( ( paletteValues[ j ] >>> 16 ) & 0xff );
				data[ pos + 1 ] = (byte)( ( paletteValues[ j ] >>> 8 ) & 0xff );
				data[ pos + 2 ] = (byte)( paletteValues[ j ] & 0xff );
				matched = true;
				break;
			}
			
			// Unmatched entries become the average of their channels when grayscale is set, for
			// example 0x996633 becomes (153 + 102 + 51) / 3 = 102 in all three channels.
			if( !matched && grayscale )
			{
				int r = ( key >>> 16 ) & 0xff;
				int g1 = ( key >>> 8 ) & 0xff;
				int b = key & 0xff;
				int c = ( r + g1 + b ) / 3;
				data[ pos ] = (byte)c;
				data[ pos + 1 ] = (byte)c;
				data[ pos + 2 ] = (byte)c;
			}
			pos += 3;
		}
		
		// The CRC covers the type name and data but not the length, and it is stored right after
		// the data. With 16 entries it covers 52 bytes starting at chunkPos.
		pos = chunkPos + entries * 3 + 4;
		ByteUtil.putInt( data, pos, crc( data, chunkPos, pos - chunkPos ) );
	}
	
	private int indexOfChunk( byte data[], String chunkName )
	{
		byte chunkBytes[] = chunkName.getBytes();
		// Returns the first match of the name in the PNG bytes, or -1 if there is none.
		return indexOf( data, chunkBytes );
	}
	
	/**
	 * Naive search that returns the first index at which all of b matches in a.
	 */
	private static int indexOf( byte a[], byte b[] )
	{
		for( int i = 0; i < a.length; i++ )
		{
			int j = 0;
			do
			{
				if( a[ i + j ] != b[ j ] )
				{
				    break;
				}
				if( ++j == b.length )
				{
				    return i;
				}
			}
			while( true );
		}
		
		return -1;
	}
	
	/**
	 * The standard reflected CRC-32 table with polynomial 0xedb88320, as used by PNG chunk
	 * checksums.
	 */
	private void buildCrcTable()
	{
		crcTable = new int[ 256 ];
		for( int n = 0; n < 256; n++ )
		{
			int c = n;
			for( int k = 0; k < 8; k++ )
			{
				if( ( c & 1 ) == 1 )
				{
					c = 0xedb88320 ^ ( c >>> 1 );
				}
				else
				{
				    c >>>= 1;
				}
			}
			
			crcTable[ n ] = c;
		}
	}
	
	private int updateCrc( int crc, byte buf[], int off, int len )
	{
		int c = crc;
		for( int n = 0; n < len; n++ )
		{
			// Processes one byte per step: the low byte of the running CRC XOR the input byte
			// picks the table entry.
			c = crcTable[ ( c ^ buf[ n + off ] ) & 0xff ] ^ ( c >>> 8 );
		}
		
		return c;
	}
	
	private int crc( byte buf[], int off, int len )
	{
		// PNG CRC convention: start from all ones and invert the result.
		return updateCrc( -1, buf, off, len ) ^ -1;
	}
	
	private int readInt() throws Exception
	{
		byte bytes[] = new byte[ 4 ];
		dataStream.read( bytes );
		// Little-endian: the bytes 0C 00 00 00 give 12.
		return ( bytes[ 0 ] & 0xff ) + ( ( bytes[ 1 ] & 0xff ) << 8 ) + ( ( bytes[ 2 ] & 0xff ) << 16 ) + ( ( bytes[ 3 ] & 0xff ) << 24 );
	}
	
	private void close()
	{
		// Clearing offsets marks that no pack is open; close errors are ignored.
		offsets = null;
		try
		{
			dataStream.close();
		}
		catch( Exception e )
		{
		}
		System.gc();
	}
}
