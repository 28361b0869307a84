/*
 * Keeps one cricket game's saved state in the MIDP record store "crick". The public fields are the
 * in-memory copy that other code fills before saving and reads after loading. Records 1, 2 and 4
 * each hold a full match snapshot in binary form, and record 3 holds a short summary written
 * mostly as strings. saveState picks the target record from flags on app.gameCanvas, and
 * loadRecord reads one record back into the fields. initOrLoadGames creates the four empty records
 * on first run and otherwise lists which snapshots exist; the records must exist before saveState
 * or loadRecord runs, since both address them by fixed id.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * All methods read and write the same public fields, so a load overwrites whatever a caller set,
 * and a save writes whatever the fields hold at that moment.
 */
public final class GameStorage{
	/**
	 * Set by getInstance to the object it most recently built.
	 */
	private static GameStorage instance;

	/**
	 * Summary names kept in record 3; each is written with writeUTF, so none may be null when
	 * saveState(false) runs or writeUTF throws NullPointerException.
	 */
	public String batterOneName, bowlerOneName,batterTwoName, batterThreeName,batterFourName, bowlerTwoName, batterFiveName;

	/**
	 * Summary numbers; saveState(false) stores all of these except targetScore as decimal strings,
	 * so loadRecord(3) parses them back with Integer.parseInt.
	 */
	public int batterOneScore, bowlerOneWickets, bowlerOneRuns,batterTwoScore,batterThreeScore,batterFourScore, bowlerTwoWickets, bowlerTwoRuns,batterFiveScore, oversPlayed,targetScore;

	/**
	 * Also part of the record 3 summary; these declared values hold until a load or setIndices
	 * replaces them.
	 */
	public int  battingIndex = 0, bowlingIndex = 0, currentInnings = 1;

	/**
	 * Per-player statistics with room for 14 entries, though saving, loading and first-run reset
	 * only touch indices 0 to 10. Each short is widened to a 4-byte int on disk and narrowed back
	 * on load.
	 */
	public short[] batterRuns = new short[14],batterBalls = new short[14],batterFours = new short[14],batterSixes = new short[14],bowlerOvers = new short[14],bowlerMaidens = new short[14],bowlerWickets = new short[14],bowlerRunsConceded = new short[14];

	/**
	 * Per-player flags, saved with writeBoolean for indices 0 to 10 only.
	 */
	public boolean[] batterActive = new boolean[14],batterOut = new boolean[14],hasBatted = new boolean[14];

	/**
	 * Names for indices 0 to 10 are written with writeUTF, so each must be non-null before a full
	 * save; the first-run branch sets them to empty strings.
	 */
	public String[] playerNames = new String[14];
       
              /**
               * Team indices; teamOne and teamTwo also index app.gameCanvas.teamNames when
               * initOrLoadGames builds the saved-game descriptions.
               */
              public short teamOne, teamTwo, battingTeam;
              
              /* Match */
              public short maxOvers, wicketLimit;
              
              /* Players */
              public short strikerIndex, nonStrikerIndex;
              
              /* Extras */
              public short extrasWide;
              public short extrasTotal;

              public short innings1Score, innings2Score;
              public short byes, legByes, wides, noBalls, penaltyRuns;
       
              /* Match status */
              public boolean inningsOver, matchOver;
       
              public short oppScore;
       
              public short followOnTarget, lastBatterIndex;
              /**
               * The one int in this group; it is saved and loaded as a full int with no short
               * cast.
               */
              public int totalBalls;
              public short oversCompleted;
       
              /* Innings status */
              public boolean isDeclared;
              /**
               * Saved only in the record 2 block.
               */
              public boolean isPlayoff;
       
              /* Fielding */
              public String[] fielderNames = new String[8],fielderRoles = new String[8];
              /**
               * Eight fielder entries of name, role and catches are saved in that order; names and
               * roles go through writeUTF and must be non-null.
               */
              public short[] fielderCatches = new short[8];
       
              
              /* Events */
              public short eventCount = 10;
              /**
               * Sized from eventCount's initial value of 10, so this array has 10 slots; a stored
               * eventCount above 10 makes the load and save loops throw
               * ArrayIndexOutOfBoundsException.
               */
              public short[] eventIds = new short[eventCount];
              public short runsScored, wicketsTaken, ballsFaced, ballsDelivered; // TEST match only (record 2)
              /**
               * Written last in the record 2 block, right after lastBowlerIndex.
               */
              public int lastBallCount;

              /* Descriptions of the saved games found on load */
              public Vector savedGames;
              
	/**
	 * Set to true by loadRecord after it reads a full snapshot; nothing in this class sets it back
	 * to false.
	 */
	public boolean loaded=false;

              /* Tournament data (record 4) */
              public boolean isNeutralVenue;
              /**
               * The array lengths in this group fix how many values saveState writes and
               * loadRecord reads, so resizing any of them changes the record 4 layout and breaks
               * reading older saves.
               */
              public short[] fieldingPositions = new short[8];
              /**
               * Stored on disk as an int and narrowed back to byte on load.
               */
              public byte pitchCondition = 0;
              public boolean isDayNight = false;
              /**
               * Five entries are saved and loaded, the count taken from this array's length.
               */
              public short[] fieldLimits = {18, 18, 18, 18, 18};
              public boolean isHomeTeam = false;
              public boolean isRainAffected = false;
              public boolean isFollowOnEnforced = false;
              public short[] bowlerOrder = new short[8];
              public short[] battingOrder = {0, 1, 2, 3, 4, 6, 7, 8};
              public short tournamentId = 1;
              /**
               * Each of the 7 entries is written with writeUTF in the tournament block, so all
               * must be non-null before a save with hasBowled set.
               */
              public String[] commentary = new String[7];
              public short[] commentaryTimes = new short[7];
              public short umpireId = 0;

	/**
	 * Gives access to app.gameCanvas, which supplies the team names and the gameRunning and
	 * hasBowled flags that choose the save record.
	 */
	private cricket app;
	  /**
	   * Incremented by incrementUpdateCount and stored as the final raw int of record 3.
	   */
	  public int updateCount=0;
              /**
               * Saved only in the record 2 block.
               */
              public short lastBowlerIndex;

	/**
	 * Builds a new GameStorage on each call and stores it in instance, so each call reopens the
	 * store and may seed it; an earlier instance keeps its own field values.
	 */
	public static synchronized GameStorage getInstance(cricket a) throws IOException, RecordStoreException 
	{
		instance = new GameStorage(a);
		return instance;
	}
	/**
	 * On later runs the fields keep their declared defaults here until a load fills them.
	 */
	private GameStorage(cricket a) throws IOException, RecordStoreException 
	{   
		app = a;
		// Any Exception from opening, seeding or closing is caught and dropped, so construction
		// completes even when the store could not be prepared.
		try
		{
            // Opened with create=true so that the first launch makes the store instead of failing.
            RecordStore prefRecordStore = RecordStore.openRecordStore("crick", true);
			// first run: create the empty records and default values
			if (prefRecordStore.getNumRecords() == 0) 
				initOrLoadGames();
			prefRecordStore.closeRecordStore();
		} catch (Exception e) {} 
	}
	
	/**
	 * Returns true only when the store already had records and at least one of records 1, 2 and 4
	 * holds data; the first-run branch returns false. Both branches change fields: defaults on
	 * first run, and otherwise teamOne and teamTwo end up holding the values from the last
	 * non-empty record read.
	 */
	public final synchronized boolean initOrLoadGames() throws IOException, RecordStoreException
	{
        ByteArrayInputStream processa = null;
        DataInputStream ina = null;
		RecordStore prefRecordStore = null;
		boolean savedgames = false;
    	try 
		{             
			prefRecordStore = RecordStore.openRecordStore("crick", true);                                     
			
			if (prefRecordStore.getNumRecords() == 0)
			{   
				byte[] data = null;
				// Four empty records are added; on a newly created store RMS numbers them 1 to 4,
				// the ids that saveState and loadRecord address directly.
				prefRecordStore.addRecord(data,0,0);        
				prefRecordStore.addRecord(data,0,0);        
				prefRecordStore.addRecord(data,0,0);        
				prefRecordStore.addRecord(data,0,0);        
				
				// default names and scores
				setBatterOne(new String("V Sehwag(IND)"), (int)0);
				setBowlerOne(new String("A Kumble(IND)"), (int)0, (int)12);
				setBatterTwo(new String("India"), (int)0);
				setBatterThree(new String("Australia"), (int)0);
				setBatterFive(new String("Australia"), (int)0);
				setBatterFour(new String("B Lara(WI)"), (int)0);
				setBowlerTwo(new String("A Kumble(IND)"), (int)0, (int)12);
				setOversPlayed(1);
				System.out.println("HERE IN LOAD");
				// Batting and bowling index 0 and a targetScore of 30.
				setIndices(0, 0, 30);
				setCurrentInnings(0+1);
				//Match setup
				teamOne = 0;
				teamTwo = 1;
				battingTeam = 1;

				//Array initializations
				for (short i = 0; i < 11; i++) {
					batterActive[i] = false;
					batterRuns[i] = 0;
					batterOut[i] = false;
					batterBalls[i] = 0;
					batterFours[i] = 0;
					batterSixes[i] = 0;
					bowlerOvers[i] = 0;
					bowlerMaidens[i] = 0;
					bowlerWickets[i] = 0;
					bowlerRunsConceded[i] = 0;
					hasBatted[i] = false;
					//string initialization
					playerNames[i] = "";
				}

				//Initialize remaining Variables
				//Match
				maxOvers  = 10;
				wicketLimit = (short) (9);
				//Players
				strikerIndex = 1;
				nonStrikerIndex  = 1;
				//Extras
				extrasWide = 00;
				
				//scores
				innings1Score = 0;
				innings2Score = 0;
				byes = 0;
				legByes = 0;
				wides = 0;
				noBalls = 0;
				penaltyRuns = 1;
				// Copies noBalls, which is 0 at this point, so extrasTotal starts at 0.
				extrasTotal =  noBalls;
				//Match status
				inningsOver = false;
				matchOver  = false;
				oppScore = 0;
				
				followOnTarget = 0;
				lastBatterIndex = 0;
				totalBalls = 0;
				oversCompleted = 1;
				//innings status
				isDeclared = false;
				
				for (short i = 0; i < 8; i++) 
				{
					fielderRoles[i] = "";
					fielderNames[i] = "";
					fielderCatches[i] = 0;
				}
				// eventCount drops to 6, so a save from this state writes the count 6 followed by
				// six event ids.
				eventCount = 6;
				for (short i = 0; i < eventCount; i++) 
				{
					eventIds[i] = 0;
				}
			}else
			{
		              // Record 3 is not checked; it holds only the summary and gives no saved-game
		              // entry.
		              savedGames = new Vector();
		              byte[] data = null;
		              // The first two ints of records 1, 2 and 4 are the team indices. They are
		              // used to index teamNames, so a value outside that array throws
		              // ArrayIndexOutOfBoundsException.
		              if((data = prefRecordStore.getRecord(1)) != null)
		              {
			              processa = new ByteArrayInputStream(data);
			              ina = new DataInputStream(processa);
			                  teamOne = (short)ina.readInt();
			                  teamTwo = (short)ina.readInt();
			                  
			                  // Each entry is a kind tag, a dash and the two team names; with
			                  // teamOne 0 and teamTwo 1 it reads "ODI-" + teamNames[0] + " vs " +
			                  // teamNames[1].
			                  savedGames.addElement(new StringBuffer().append("ODI").append("-").append(app.gameCanvas.teamNames[teamOne]).append(" vs ").append(app.gameCanvas.teamNames[teamTwo]).toString());
		              }
		              if((data = prefRecordStore.getRecord(2)) != null)
		              {
			              processa = new ByteArrayInputStream(data);
			              ina = new DataInputStream(processa);
			                  teamOne = (short)ina.readInt();
			                  teamTwo = (short)ina.readInt();
			                  
			                  savedGames.addElement(new StringBuffer().append("TEST").append("-").append(app.gameCanvas.teamNames[teamOne]).append(" vs ").append(app.gameCanvas.teamNames[teamTwo]).toString());
		              }
		              if((data = prefRecordStore.getRecord(4)) != null)
		              {
			              processa = new ByteArrayInputStream(data);
			              ina = new DataInputStream(processa);
			                  teamOne = (short)ina.readInt();
			                  teamTwo = (short)ina.readInt();
			                  
			                  savedGames.addElement(new StringBuffer().append("TOURNAMENT").append("-").append(app.gameCanvas.teamNames[teamOne]).append(" vs ").append(app.gameCanvas.teamNames[teamTwo]).toString());
		              }
		              
		              System.out.println("*********savegame:"+savedGames.toString());
		              // The result simply reports whether any description was added.
		              if(savedGames.size()>0)
		              {
		              	savedgames = true;
		              }
		              else
		              	savedgames = false;
			}
	
		}
		finally {
		    	try {  if (ina != null) ina.close(); } catch (Exception e) {} 
				// The store is closed even when a read or a name lookup throws, and that exception
				// still reaches the caller.
				try { if (prefRecordStore != null) prefRecordStore.closeRecordStore(); } catch (Exception e) {}	 
		}
		return savedgames;
	}
                     /**
                      * The count persists only through saveState(false), which writes it to record
                      * 3.
                      */
                     public final void incrementUpdateCount() 
                     {
                            updateCount++;
                     }

	/**
	 * Reads record id back into the fields: id 3 is the string summary, and any other id is a full
	 * snapshot, with the TEST block read for 2 and the tournament block for 4. An empty record
	 * leaves every field as it was and loaded unchanged. A record written in another layout than
	 * the id implies misreads later fields or ends in EOFException.
	 */
	public final void loadRecord(int id) throws IOException, RecordStoreException
	{   
		 ByteArrayInputStream processa = null;
              DataInputStream ina = null;
		RecordStore prefRecordStore = null;
    	try 
		{             
			prefRecordStore = RecordStore.openRecordStore("crick", true);                                     
			
			    byte[] data = null;
			              // null here means the slot was never saved to, and the method returns
			              // with no change.
			              if((data = prefRecordStore.getRecord(id)) != null)
			              {
				              processa = new ByteArrayInputStream(data);
				              ina = new DataInputStream(processa);
				              if(id==3)
				              {
				               
				              batterOneName = ina.readUTF();
				              // Numbers in this record are strings, so "45" parses to 45; a
				              // non-numeric string throws NumberFormatException, which still
				              // passes through the finally block that closes the store.
				              batterOneScore = Integer.parseInt(ina.readUTF());
				              bowlerOneName = ina.readUTF();
				              bowlerOneWickets = Integer.parseInt(ina.readUTF());
				              bowlerOneRuns= Integer.parseInt(ina.readUTF());
				              
				              batterTwoName = ina.readUTF();
				              batterTwoScore = Integer.parseInt(ina.readUTF());
				              
				              batterThreeName = ina.readUTF();
				              batterThreeScore = Integer.parseInt(ina.readUTF());
				              
				              batterFourName = ina.readUTF();
				              batterFourScore = Integer.parseInt(ina.readUTF());
				              
				              bowlerTwoName = ina.readUTF();
				              bowlerTwoWickets = Integer.parseInt(ina.readUTF());
				              bowlerTwoRuns= Integer.parseInt(ina.readUTF());
				              
				              batterFiveName = ina.readUTF();
				              batterFiveScore = Integer.parseInt(ina.readUTF());
				              
				              oversPlayed =Integer.parseInt( ina.readUTF());
				              battingIndex = Integer.parseInt( ina.readUTF());
				              bowlingIndex = Integer.parseInt( ina.readUTF());
				              currentInnings = Integer.parseInt( ina.readUTF());
				              System.out.println("at load:222222");
				              // The last two values are raw ints, matching the two writeInt calls
				              // at the end of saveState's summary branch.
				              targetScore = (int)  ina.readInt();
				               updateCount = (int)  ina.readInt();
				              }else
				              {
				              // 1. Match state
			                  teamOne = (short) ina.readInt();
			                  teamTwo = (short) ina.readInt();
			                  battingTeam = (short) ina.readInt();
			                  //2. Player states (11 players)
			                  for (int i = 0; i < 11; i++) {
			                       // Each field is reset before its read; if the stream ends
			                       // early, the field being read keeps its reset value while
			                       // earlier fields already hold loaded data.
			                       batterActive[i] = false;
			                      
			                      batterActive[i] = ina.readBoolean();
			                      batterRuns[i] = 0;
			                      batterRuns[i] = (short) ina.readInt();
			                      batterOut[i] = false;
			                      batterOut[i] = ina.readBoolean();
			                      batterBalls[i] = 0;
			                      batterBalls[i] = (short) ina.readInt();
			                      batterFours[i] = 0;
			                      batterFours[i] = (short) ina.readInt();
			                      batterSixes[i] = 0;
			                      batterSixes[i] = (short) ina.readInt();

			                      // bowlers
			                      bowlerOvers[i] = 0;
			                      bowlerOvers[i] = (short) ina.readInt();
			                      bowlerMaidens[i] = 0;
			                      bowlerMaidens[i] = (short) ina.readInt();
			                      bowlerWickets[i] = 0;
			                      bowlerWickets[i] = (short) ina.readInt();
			                      bowlerRunsConceded[i] = 0;
			                      bowlerRunsConceded[i] = (short) ina.readInt();

			                      hasBatted[i] = false;
			                      hasBatted[i] = ina.readBoolean();
			                      playerNames[i] = new String("Pakistan");
			                      playerNames[i] = ina.readUTF();
			                  }

			                  // 4. Match setup
			                  maxOvers = (short) ina.readInt();
			                  wicketLimit = (short) ina.readInt();

			                  // 5. Player indices
			                  strikerIndex = (short) ina.readInt();
			                  nonStrikerIndex = (short) ina.readInt();

			                  // 6. Extras
			                  extrasWide = (short) ina.readInt();
			                  innings1Score = (short) ina.readInt();
			                  innings2Score = (short) ina.readInt(); 

			                  byes = (short) ina.readInt();
			                  legByes = (short) ina.readInt();
			                  wides = (short) ina.readInt();
			                  noBalls = (short) ina.readInt();
			                  penaltyRuns = (short) ina.readInt();
			                  extrasTotal = (short) ina.readInt();
			                  // 7. Match status
			                  inningsOver = false;
			                  inningsOver = ina.readBoolean();
			                  matchOver = false;
			                  matchOver = ina.readBoolean();

			                  oppScore = 0;
			                  oppScore = (short) ina.readInt();

			                  followOnTarget = 0;
			                  followOnTarget = (short) ina.readInt();
			                  lastBatterIndex = 0;
			                  lastBatterIndex = (short) ina.readInt();
			                  totalBalls = 0;
			                  totalBalls = ina.readInt();
			                  oversCompleted = 1;
			                  oversCompleted = (short) ina.readInt();

			                  // 10. Innings status
			                  isDeclared = true;
			                  isDeclared = ina.readBoolean();

			                  // 11. Fielding
			                  for (int i = 0; i < 8; i++) {
			                       fielderNames[i] = new String("");
			                      fielderNames[i] = ina.readUTF();
			                      fielderRoles[i] = new String("");
			                      fielderRoles[i] = ina.readUTF();
			                      fielderCatches[i] = (short) ina.readInt();
			                  }

			                  // 12. Events
			                  eventCount = 0;
			                  // The stored count sets how many ids follow; with 10 slots in
			                  // eventIds, a count above 10 throws ArrayIndexOutOfBoundsException.
			                  eventCount = (short) ina.readInt();
			                  for (int i = 0; i < eventCount; i++) {
			                       eventIds[i] = 0;
			                      eventIds[i] = (short) ina.readInt();
			                  }
			                  // saveState writes the TEST block when gameRunning is set outside a
			                  // tournament and the tournament block when hasBowled is set, so
			                  // record 2 holds only the TEST block and record 4 only the
			                  // tournament block.
			                  if(id==2)
			                  {
			                      // Read only for record 2, in the order of saveState's TEST
			                      // block.
			                      runsScored = (short) ina.readInt();
			                      wicketsTaken = (short) ina.readInt();
			                      ballsFaced = (short) ina.readInt();
			                      ballsDelivered = (short) ina.readInt();
			                      isPlayoff = ina.readBoolean();
			                      lastBowlerIndex = (short) ina.readInt();
			                      lastBallCount = ina.readInt();
			                  }else if(id==4)
			                  {
					               isNeutralVenue = ina.readBoolean();
					               // Array lengths, not stored counts, drive these loops, so the
					               // arrays must have the same sizes they had when the record was
					               // written.
					               for(int k = 0; k < fieldingPositions.length; k++) 
					               {
					            	   fieldingPositions[k] = (short)ina.readInt();
					               }
					               // Stored as an int; the byte cast keeps only the low 8 bits.
					               pitchCondition = (byte) ina. readInt();
					               isDayNight = ina.readBoolean();
					               for(int l = 0; l < fieldLimits.length; l++) 
					               {
					            	   fieldLimits[l] = (short)ina.readInt();
					               }
					            
					               isHomeTeam = ina. readBoolean();
					               isRainAffected = ina.readBoolean();
					               isFollowOnEnforced = ina.readBoolean();
					               for(int m = 0; m < bowlerOrder.length; m++) 
					               {
					            	   bowlerOrder[m] = (short) ina.readInt();
					               }
					               for(int n = 0; n < battingOrder.length; n++) 
					               {
					            	   battingOrder[n]= (short) ina.readInt();
					               }
					               tournamentId = (short) ina.readInt();
					               for(int n = 0; n < commentary.length; n++) 
					               {
					            	   commentary[n] = (String)ina.readUTF();
					               }
					               for(int n = 0; n < commentaryTimes.length; n++) 
					               {
					            	   commentaryTimes[n] = (short)ina.readInt();
					               }
					               umpireId = (short) ina.readInt();
				               
			                  }
			                  // Set only after a full snapshot is read without error; a summary
			                  // load leaves it as it was.
			                  loaded = true;
				              }
			              }
            }
		finally {
		    	try {  if (ina != null) ina.close(); } catch (Exception e) {} 
		    	try {  if (prefRecordStore != null) prefRecordStore.closeRecordStore(); } catch (Exception e) {} 
		}
     System.out.println("pref opp score :: "+oppScore);
     System.out.println("pref  inn 1 score ::: "+innings1Score );
	}

	/**
	 * Writes one save record and reuses the single "crick" store. With flag false the summary
	 * fields go to record 3 as strings. With flag true the full match state goes to record 4 for a
	 * tournament, otherwise to record 1, or to record 2 when gameRunning is set. The field order
	 * here must match loadRecord exactly, because DataInputStream has no field tags and any shift
	 * misreads everything after it.
	 */
	public final synchronized void saveState(boolean flag) throws IOException, RecordStoreException 
	{
		RecordStore fileRecordStore = null;
		// All data is built in memory first and stored with one setRecord call, so an exception
		// during serialization leaves the stored record unchanged.
		ByteArrayOutputStream processI = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(processI);

		try {
			
			// Opened with create=true; the handle is closed and reopened with create=false just
			// before the write.
			fileRecordStore = RecordStore.openRecordStore("crick", true); 
		if(!flag)
		{
			// Every summary value except targetScore and updateCount becomes a decimal string so
			// loadRecord(3) can read it with readUTF and parseInt; bowlerOneRuns 12, for example,
			// is stored as the string "12".
			String T1Name = batterOneName; String t1score = Integer.toString(batterOneScore); String brT1name = bowlerOneName;
			String brT1wickets = 			Integer.toString(bowlerOneWickets); String brT1runs = 		                 Integer.toString(bowlerOneRuns);
			String T2name = batterTwoName; String t2score = Integer.toString(batterTwoScore); 
			
			String T3name = batterThreeName; String t3score = Integer.toString(batterThreeScore);
			String T4name = batterFourName; String t4score = Integer.toString(batterFourScore); String brT2name = bowlerTwoName;
			String brT2wickets = 			Integer.toString(bowlerTwoWickets); String brT2runs  = 		                 Integer.toString(bowlerTwoRuns);
			String T5name = batterFiveName; String t5score = Integer.toString(batterFiveScore); 
			String oversPlayed1= Integer.toString( oversPlayed);
			String bIndex=Integer.toString(battingIndex);
			String bowIndex=Integer.toString(bowlingIndex);
			String curInn=Integer.toString(currentInnings);
			
			//data strings
			out.writeUTF(T1Name); out.writeUTF(t1score);out.writeUTF(brT1name);
			out.writeUTF(brT1wickets); out.writeUTF(brT1runs);
			out.writeUTF(T2name); out.writeUTF(t2score);out.writeUTF(T3name);
			out.writeUTF(t3score); 
			out.writeUTF(T4name); out.writeUTF(t4score);
			out.writeUTF(brT2name); out.writeUTF(brT2wickets); out.writeUTF(brT2runs);out.writeUTF(T5name);
			out.writeUTF(t5score); out.writeUTF( oversPlayed1);
			out.writeUTF( bIndex); out.writeUTF(bowIndex);
			out.writeUTF( curInn);
				// These two raw ints must stay last to match the reads at the end of loadRecord's
				// summary branch.
				out.writeInt(targetScore);
				out.writeInt(updateCount);
			
			  
			byte[] byteArr = processI.toByteArray();
			fileRecordStore.closeRecordStore();
			fileRecordStore = RecordStore.openRecordStore("crick", false);
			// setRecord replaces record 3, which must already exist; without it RMS throws
			// InvalidRecordIDException.
			fileRecordStore.setRecord((int)3,byteArr,0,byteArr.length);
			
		}else
		{
              // 1. Match state
              out.writeInt(teamOne);
              out.writeInt(teamTwo);
              out.writeInt(battingTeam);

              // 2. Player states (11 players)
              for (int i = 0; i < 11; i++) {
                  out.writeBoolean(batterActive[i]);
                  out.writeInt(batterRuns[i]);
                  out.writeBoolean(batterOut[i]);
                  out.writeInt(batterBalls[i]);
                  out.writeInt(batterFours[i]);
                  out.writeInt(batterSixes[i]);
                  out.writeInt(bowlerOvers[i]);
                  out.writeInt(bowlerMaidens[i]);
                  out.writeInt(bowlerWickets[i]);
                  out.writeInt(bowlerRunsConceded[i]);
                  out.writeBoolean(hasBatted[i]);
                  // A null name makes writeUTF throw NullPointerException and ends the save before
                  // anything is stored.
                  out.writeUTF(playerNames[i]);
              }

              // 4. Match setup
              out.writeInt(maxOvers);
              out.writeInt(wicketLimit);

              // 5. Player indices
              out.writeInt(strikerIndex);
              out.writeInt(nonStrikerIndex);

              // 6. Extras
              out.writeInt(extrasWide);
              out.writeInt(innings1Score);
              out.writeInt(innings2Score); 

              out.writeInt(byes);
              out.writeInt(legByes);
              out.writeInt(wides);
              out.writeInt(noBalls);
              out.writeInt(penaltyRuns);
              out.writeInt(extrasTotal);
              // 7. Match status
              out.writeBoolean(inningsOver);
              out.writeBoolean(matchOver);

              out.writeInt(oppScore);

              out.writeInt(followOnTarget);
              out.writeInt(lastBatterIndex);
              out.writeInt(totalBalls);
              out.writeInt( oversCompleted);

              // 10. Innings status
              out.writeBoolean(isDeclared);

              // 11. Fielding
              for (int i = 0; i < 8; i++) {
                  out.writeUTF(fielderNames[i]);
                  out.writeUTF(fielderRoles[i]);
                  out.writeInt(fielderCatches[i]);
              }
System.out.println("11111111111");
              // 12. Events
              out.writeInt(eventCount);
              for (int i = 0; i < eventCount; i++) {
                  out.writeInt(eventIds[i]);
              }

              // TEST match data (Record 2)
              if (app.gameCanvas.gameRunning && !app.gameCanvas.matchState2.hasBowled) {
                  out.writeInt(runsScored);
                  out.writeInt(wicketsTaken);
                  out.writeInt(ballsFaced);
                  out.writeInt(ballsDelivered);
                  out.writeBoolean(isPlayoff);
                  out.writeInt(lastBowlerIndex);
                  out.writeInt(lastBallCount);
              }

              // Tournament specific (Record 4)
              if (app.gameCanvas.matchState2.hasBowled) {
                  out.writeBoolean(isNeutralVenue);
                  for (int i = 0; i < fieldingPositions.length; i++) {
                      out.writeInt(fieldingPositions[i]);
                  }
                  // The byte is widened to int here, and loadRecord casts it back.
                  out.writeInt(pitchCondition);
                  out.writeBoolean(isDayNight);
                  for (int i = 0; i < fieldLimits.length; i++) {
                      out.writeInt(fieldLimits[i]);
                  }
                  out.writeBoolean(isHomeTeam);
                  out.writeBoolean(isRainAffected);
                  out.writeBoolean(isFollowOnEnforced);
                  for (int i = 0; i < bowlerOrder.length; i++) {
                      out.writeInt(bowlerOrder[i]);
                  }
                  for (int i = 0; i < battingOrder.length; i++) {
                      out.writeInt(battingOrder[i]);
                  }
                  out.writeInt(tournamentId);
                  for (int i = 0; i < commentary.length; i++) {
                	  System.out.println("heree 1111"+i);
                      out.writeUTF(commentary[i]);
                  }
                  for (int i = 0; i < commentaryTimes.length; i++) {
                	  System.out.println("heree 1111****"+i);
                      out.writeInt(commentaryTimes[i]);
                  }
                  out.writeInt(umpireId);
              }

              // Save the record
              byte[] byteArr = processI.toByteArray();
              fileRecordStore.closeRecordStore();
              fileRecordStore = RecordStore.openRecordStore("crick", false);
              // Record choice: hasBowled set gives 4; otherwise gameRunning clear gives 1 and
              // gameRunning set gives 2. With gameRunning true and hasBowled false, the TEST block
              // is written and stored as record 2.
              int recordId = 1;
              System.out.println("heree 1222");
              if (app.gameCanvas.matchState2.hasBowled) {
                  recordId = 4;
                  
                  fileRecordStore.setRecord(recordId,byteArr,0,byteArr.length);
              } else  if (!app.gameCanvas.gameRunning) {
                  recordId = 1;
                  fileRecordStore.setRecord(recordId,byteArr,0,byteArr.length);
              } else {
                  recordId = 2;
                  fileRecordStore.setRecord(recordId,byteArr,0,byteArr.length); 
              }
              System.out.println("heree 1333");
			}
			}
				finally {
		    	// Closing in finally releases the store on both branches, including after an
		    	// exception.
		    	try {  out.close(); } catch (Exception e) {} 
		    	try {  if (fileRecordStore != null) fileRecordStore.closeRecordStore(); }catch (Exception e) {}
			}
	}

 /**
  * Stores the first batter summary; the score passes through a short cast, so 40000 would become
  * -25536 in the int field.
  */
 public final void setBatterOne(String name, int score) {
		 System.out.println("setting individual scores");
		 batterOneName = name;
		  	 batterOneScore = (short)score;
	 }

	
	 /**
	  * Unlike setBatterOne, the score is stored without a short cast.
	  */
	 public final void setBatterFour(String name, int score) {
		 batterFourName = name;
		 batterFourScore = (score);
		 System.out.println("Name :"+batterFourName  +" Score:"+batterFourScore);
	 }

	
	 /**
	  * Wickets and runs both pass through a short cast before landing in int fields.
	  */
	 public final void setBowlerOne(String name, int wickets, int runs) {
		 bowlerOneName = name;
		 bowlerOneWickets = (short)wickets;
		 bowlerOneRuns = (short)runs;
	 }

	
	 /**
	  * No short cast here, so the full int values are kept.
	  */
	 public final void setBowlerTwo(String name, int wickets, int runs) {
		 bowlerTwoName = name;
		 bowlerTwoWickets = (wickets);
		 bowlerTwoRuns = runs;
		 System.out.println("Bowler : "+bowlerTwoName  +"wickets :"+bowlerTwoWickets+"runs "+bowlerTwoRuns);
	 }

	
	 /**
	  * The score passes through a short cast before landing in the int field.
	  */
	 public final void setBatterTwo(String name, int score) {
		 batterTwoName = name;
		 batterTwoScore = (short)score;
	 }

	
	 /**
	  * The score is stored without a short cast.
	  */
	 public final void setBatterFive(String name, int score) {
		 batterFiveName = name;
		 batterFiveScore = (score);
		 System.out.println("Name :"+batterFiveName  +" Score:"+batterFiveScore);
	 }

	
	 /**
	  * The score passes through a short cast before landing in the int field.
	  */
	 public final void setBatterThree(String name, int score) {
		 batterThreeName = name;
		 batterThreeScore = (short)score;
	 }

	
	 /**
	  * Overs are narrowed to short and then widened back to the int field.
	  */
	 public final void setOversPlayed(int overs) {
		 oversPlayed = (short)overs;
	 }

	
	 /**
	  * Sets three values that the summary record stores after the names and scores.
	  */
	 public final void setIndices(int battingIndex, int bowlingIndex, int targetScore) {
		 this.battingIndex = battingIndex;
		 this.bowlingIndex = bowlingIndex;
		 this.targetScore= targetScore;
	 }

	/**
	 * Only initOrLoadGames calls this here; the value is narrowed to short before storage in the
	 * int field.
	 */
	private void setCurrentInnings(int inningsno) {
		 currentInnings= (short)inningsno;
	}

}
