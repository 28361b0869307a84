/*
 * Keeps a cricket game's settings, best-score records and saved matches in a MIDP record store
 * named "crick", and mirrors each stored value in a package-visible field. The store holds four
 * fixed records. On a brand-new store, load creates all four empty and seeds default records and
 * match state in memory; otherwise it lists which match slots hold data. load_record copies one
 * record back into the fields, and save serialises the fields either into the settings slot or
 * into the match slot that the current game mode selects. Each reader must consume values in
 * exactly the order and width its writer used, because the byte layout carries no tags or lengths
 * other than tmp_len.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Prefs {
	
	/**
	 * Used only through its screen: the team names there label the save slots, and its tournament
	 * and test-mode flags choose the save layout and the target slot.
	 */
	private cricket _midlet;
	/**
	 * Replaced on every getInstance call, so it always refers to the most recently built instance.
	 */
	private static Prefs _prefs;
	
	private final int top = 5;
	
	private int players = 0;
	String player_name; 
	int score; 
	String bowler_name; 
	int max_wickets; 
	int bowler_runs1;
	String first_team; 
	int first_scr;
	String second_team;
	int second_scr;
	int prev_ovr;
	int scene_no;
	int overs_per_day;
	int handset = 0;
        int soundset = 0;
	int clr_scenes = 1;
	short your_team;
	short opp_team;
	short ai;
	/**
	 * These per-player arrays hold 14 entries, but only indices 0 to 10 are reset, saved and
	 * loaded; entries 11 to 13 keep their initial values.
	 */
	boolean [] out = new boolean [14];
	short [] out_nature = new short [14];
	boolean [] batted = new boolean [14];
	
	short [] runs = new short [14];
	short [] fours = new short [14];
	short [] sixers = new short [14];
	short [] balls_faced = new short [14];
	short [] bowler_runs = new short [14];
	short [] curr_bowler1_wkts = new short [14];
	short [] bowler_overs = new short [14];
	boolean [] bowl_over = new boolean [14];
	String [] players_sequence = new String [14];
	
	short curr_bowler;
	short next_bowler;
	short tmp_side1;
	short  tmp_side2;
	short total_team1_extras;
	short total_team1_runs;
	short wickets;
	short overs;
	short ball_cnt;
	short max_overs;
	short zero;
	short one;
	short curr_number;

	boolean innings_swap;
	boolean second_innings;
	short opp_score;
	short last_over_runs;
	short prev_total;
	int field_poshort;
	short milestone;
	boolean show_cont;
	boolean was_follow_on;
	String [] contender = new String [8];
	String [] contender_team = new String [8];
	short [] contender_poshorts = new short [8];
	/**
	 * Counts the valid entries of tmp_bowlers and is written just before them. The array length is
	 * fixed at 10 from this initial value, so any later tmp_len above 10 overruns the array when
	 * saving or loading.
	 */
	short tmp_len = 10;
	short tmp_bowlers  [] = new short [tmp_len];
	
	short your_score;
	short ai_score;
	short inning_count;
	short daycount;
	int overs_1_day;
	/**
	 * Built by load with one label per non-empty match slot, in the order ODI, Test, Tournament.
	 */
	Vector save_game;
	/**
	 * Set by load_record after it reads a match record and never cleared in this class.
	 */
	boolean game_loaded=false;
	String test_player_name; 
	int test_score;
	String test_bowler_name; 
	int test_max_wickets; 
	int test_bowler_runs1;
	String test_team; 
	int test_team_score;
	short tmp_overs;
	boolean tournament;
	short [] tournament_points = new short[8];
	byte round_index=0;
	boolean show_tournament_status=false;
	/**
	 * Every tournament array is written and read by its own length, so changing a length changes
	 * the byte layout of record 4 and breaks records saved earlier.
	 */
	short  [] semi_final={18,18,18,18,18};
	boolean semi_final_status=false;
	boolean losing_screen=false;
	boolean final_status=false;
	short  [] tournament_index= new short [8];
	short [] tournament_teams={0,1,2,3,4,6,7,8};
	
	short opponent_index=1;
    String [] tournament_winner = new String [7];
    short  [] winner_points= new short[7];
    short tour_wkt_1_inn = 0;
	int no_of_games = 0;

	/**
	 * Every call builds a new instance. The constructor swallows store failures, so in practice a
	 * caller gets an instance even when the store cannot be opened, with its fields at their
	 * initial values.
	 */
	public synchronized static Prefs getInstance(cricket midlet)
	throws IOException, RecordStoreException {
		_prefs = new Prefs(midlet);
		return _prefs;
	}

	private Prefs(cricket midlet) throws IOException, RecordStoreException {
	
		_midlet = midlet;
		        RecordStore rs=null;
		        try{
					 
					// load opens the same store again, and RMS counts opens, so load's own close
					// does not shut this handle; the finally block below does.
					rs = RecordStore.openRecordStore("crick", true);
		            try {
		            // load runs here only on an empty store, where it creates the four slots and
		            // seeds defaults. On a populated store the fields stay at their initial values
		            // until the caller calls load or load_record.
		            if (rs.getNumRecords() == 0 ) {
		              load();
		            }
		            } finally {
		              rs.closeRecordStore();
		            }
		    } catch (Exception e) {
		    	
		    }
		
	}

	// Records: 1 = ODI save, 2 = Test save, 3 = settings and records, 4 = tournament save
	public synchronized boolean load() throws IOException,
			RecordStoreException {

		// Result of load: true only when at least one of slots 1, 2 and 4 holds data.
		boolean type;

		RecordStore rs = null;
		ByteArrayInputStream bin = null;
		DataInputStream din = null;
		try {
			rs = RecordStore.openRecordStore("crick", true);
			
			if (rs.getNumRecords() == 0) {
				
				// A new store numbers its records 1, 2, 3, 4 in this order, so these four calls
				// create exactly the slots that save later overwrites with setRecord. A
				// zero-length record comes back as null from getRecord, which is how empty slots
				// are detected below.
				rs.addRecord(null,0,0);
				rs.addRecord(null,0,0);
				rs.addRecord(null,0,0);
				rs.addRecord(null,0,0);

				// These seeded record holders exist in memory only; nothing reaches record 3 until
				// save(false) runs.
				set_individual_scores(new String("V Sehwag(IND)"), 0);
				set_bowler_wickets(new String("A Kumble(IND)"), 0, 12);
				set_first_inn(new String("India"), 0);
				set_second_inn(new String("Australia"), 0);
				set_test_inn(new String("Australia"), 0);
				set_individual_test_scores(new String("B Lara(WI)"), 0);
				set_test_bowler_wickets(new String("A Kumble(IND)"), 0, 12);
				set_scene(1);
				System.out.println("HERE IN LOAD");
				// Default settings: handset 0, soundset 0 and 30 overs per day.
				settings(0,0,30);
				set_clr_scenes(1);
				
				
				your_team = 0;
				opp_team = 1;
				ai = 1;
				// Resets only the first 11 player entries, matching what save and load_record
				// persist.
				for (short i = 0;i<11;++i) {
					out[i] = false;
					out_nature[i] = 0;
					batted[i] = false;
					
					runs[i] = 0;
					fours[i] = 0;
					sixers[i] = 0;
					balls_faced[i] = 0;
					bowler_runs[i] = 0;
					curr_bowler1_wkts[i] = 0;
					bowler_overs[i] = 0;
					bowl_over[i] = false;
					players_sequence[i] = "";
				}
				curr_bowler = 10;
				next_bowler = 9;
				tmp_side1 = 1;
				tmp_side2 = 1;
				total_team1_extras = 0;
				total_team1_runs = 0;
				wickets = 0;
				overs = 0;
				ball_cnt = 0;
				max_overs = 0;
				zero = 0;
				one = 1;
				curr_number = zero;

				innings_swap = false;
				second_innings = false;
				opp_score = 0;
				last_over_runs = 0;
				prev_total = 0;
				field_poshort = 0;
				milestone = 1;
				show_cont = false;
				for (short i = 0;i<8;++i)
				{
					contender_team[i] = "";
					contender[i] = "";
					contender_poshorts[i] = 0;
				}
				// Shrinks the count to 6, and the loop clears only those six entries.
				tmp_len = 6;
				for (short i = 0;i<tmp_len;++i)
					tmp_bowlers[i] = 0;

				type = false;
			} else {

				// Rebuilt on each call, so labels from an earlier call never linger.
				this.save_game = new Vector();
				byte[] data = rs.getRecord(1);
				if (data != null) {
					bin = new ByteArrayInputStream(data);
					din = new DataInputStream(bin);

					// Only the two team indices are read, just enough to build the label. They
					// stay in your_team and opp_team, so after load these fields hold the teams of
					// the last non-empty slot, checked in the order 1, 2, 4. Each index must lie
					// within _midlet.screen.team, or the label lookup throws.
					your_team = (short) din.readInt();
					opp_team = (short) din.readInt();
				
					this.save_game.addElement( "ODI-" + 
							_midlet.screen.team[your_team] + " vs " +
							_midlet.screen.team[opp_team]) ;
					
				}
				
				data = rs.getRecord(2);
				if (data != null) {
					bin = new ByteArrayInputStream(data);
					din = new DataInputStream(bin);

					your_team = (short) din.readInt();
					opp_team = (short) din.readInt();
				
					this.save_game.addElement("TEST-" +
							_midlet.screen.team[your_team] + " vs " +
							_midlet.screen.team[opp_team]) ;
					
				}
				
				
				data = rs.getRecord(4);
				if (data != null) {
					bin = new ByteArrayInputStream(data);
					din = new DataInputStream(bin);

					your_team = (short) din.readInt();
					opp_team = (short) din.readInt();
				
					this.save_game.addElement("TOURNAMENT-" +
							_midlet.screen.team[your_team] + " vs " +
							_midlet.screen.team[opp_team]) ;
					
				}
				
				
				System.out.println("*********savegame:" + this.save_game.toString());
				// For example, with slots 1 and 4 filled and slot 2 empty, save_game holds an ODI
				// label then a TOURNAMENT label, and load returns true.
				if (this.save_game.size() > 0)
					type = true;
				else 
					type = false;
			}
		} finally {
			if (din != null) {
				try {
					din.close();
				} catch (Exception e) {
				}
			}
			// Close failures are ignored so they cannot replace the result or an exception already
			// in flight.
			if (rs != null) {
				try {
					rs.closeRecordStore();
				} catch (Exception e) {
				}
			}
		}
		return type;
	}

	public void setGame() {
		// The count reaches the store only when save(false) writes record 3.
		no_of_games += 1;
	}
	
	/**
	 * Record 3 fills the settings and record fields; records 1, 2 and 4 fill the match state. If
	 * the slot is empty, getRecord returns null and no field changes, game_loaded included. The id
	 * passed in also picks which trailing section is read, so it must be the slot that save wrote
	 * with that section.
	 */
	public void load_record(int recID) throws IOException, RecordStoreException {
		
		RecordStore rs = null;
		ByteArrayInputStream bin = null;
		DataInputStream din = null;
		try {
			rs = RecordStore.openRecordStore("crick", true);

			byte[] data = rs.getRecord(recID);
			if (data != null) {
				bin = new ByteArrayInputStream(data);
				din = new DataInputStream(bin);

				if (recID == 3) {
					player_name = din.readUTF();
					// Numbers in this record are stored as decimal text. A value that does not
					// parse throws NumberFormatException, which propagates after the finally block
					// closes the store.
					score = Integer.parseInt(din.readUTF());
					bowler_name = din.readUTF();
					max_wickets = Integer.parseInt(din.readUTF());
					bowler_runs1 = Integer.parseInt(din.readUTF());
					first_team = din.readUTF();
					first_scr = Integer.parseInt(din.readUTF());
					second_team = din.readUTF();
					second_scr = Integer.parseInt(din.readUTF());
					test_player_name = din.readUTF();
					test_score = Integer.parseInt(din.readUTF());
					test_bowler_name = din.readUTF();
					test_max_wickets = Integer.parseInt(din.readUTF());
					test_bowler_runs1 = Integer.parseInt(din.readUTF());
					test_team = din.readUTF();
					test_team_score = Integer.parseInt(din.readUTF());
					scene_no = Integer.parseInt(din.readUTF());
					handset  = Integer.parseInt(din.readUTF());
					soundset  = Integer.parseInt(din.readUTF());
					clr_scenes = Integer.parseInt(din.readUTF());
					System.out.println("at load:222222");
					// These last two values are raw ints rather than text, mirroring the tail of
					// save(false).
					overs_per_day = din.readInt();
					no_of_games = din.readInt();
				} else {

					your_team = (short) din.readInt();
					opp_team = (short) din.readInt();
					ai = (short) din.readInt();
					// Each of the 11 player entries takes twelve values in a fixed order, and that
					// order must match the loop in save(true).
					for (int i = 0;i<11;++i)
					{
						out[i] = false;
						out[i] = din.readBoolean();
						out_nature[i] = 0;
						out_nature[i] = (short) din.readInt();
						batted[i] = false;
						batted[i] = din.readBoolean();
						
						runs[i] = 0;
						runs[i] = (short) din.readInt();
						fours[i] = 0;
						fours[i] = (short) din.readInt();
						sixers[i] = 0;
						sixers[i] = (short) din.readInt();
						balls_faced[i] = 0;
						balls_faced[i] = (short) din.readInt();
						bowler_runs[i] = 0;
						bowler_runs[i] = (short) din.readInt();
						curr_bowler1_wkts[i] = 0;
						curr_bowler1_wkts[i] = (short) din.readInt();
						bowler_overs[i] = 0;
						bowler_overs[i] = (short) din.readInt();
						bowl_over[i] = false;
						bowl_over[i] = din.readBoolean();
						players_sequence[i] = new String("Pakistan");
						players_sequence[i] = din.readUTF();
					}
					curr_bowler = (short) din.readInt();
					next_bowler = (short) din.readInt();
					tmp_side1 = (short) din.readInt();
					tmp_side2 = (short) din.readInt();
					total_team1_extras = (short) din.readInt();
					total_team1_runs = (short) din.readInt();
					wickets = (short) din.readInt();
					overs = (short) din.readInt();
					ball_cnt = (short) din.readInt();
					max_overs = (short) din.readInt();
					zero = (short) din.readInt();
					one = (short) din.readInt();
					curr_number = (short) din.readInt();

					innings_swap = false;
					innings_swap = din.readBoolean();
					second_innings = false;
					second_innings = din.readBoolean();
					opp_score = 0;
					opp_score = (short) din.readInt();
					last_over_runs = 0;
					last_over_runs = (short) din.readInt();
					prev_total = 0;
					prev_total = (short) din.readInt();
					field_poshort = 0;
					field_poshort = din.readInt();
					milestone = 1;
					milestone = (short) din.readInt();
					show_cont = true;
					show_cont = din.readBoolean();
					for (int i = 0;i<8;++i)
					{
						contender[i] = new String ("");
						contender[i] = din.readUTF();
						contender_team[i] = new String("");
						contender_team[i] = din.readUTF();
						contender_poshorts[i] = (short) din.readInt();
					}
					tmp_len = 0;
					// The bound comes from the record itself; a stored value above 10 overruns
					// tmp_bowlers.
					tmp_len = (short) din.readInt();
					for (int i = 0;i<tmp_len;++i)
					{
						tmp_bowlers[i] = 0;
						tmp_bowlers[i] = (short) din.readInt();
					}
					// Record 2 carries the test-match tail and record 4 the tournament tail, while
					// record 1 ends after tmp_bowlers. This matches save, which uses the same mode
					// check to pick both the tail and the slot.
					if (recID == 2) {
						your_score = (short) din.readInt();
						ai_score = (short) din.readInt();
						inning_count = (short) din.readInt();
						daycount = (short) din.readInt();
						was_follow_on = din.readBoolean();
						tmp_overs = (short) din.readInt();
						overs_1_day = din.readInt();
					} else if (recID == 4) {
						tournament = din.readBoolean();
						for (int i=0;i<this.tournament_points.length;i++)
							tournament_points[i] = (short) din.readInt();
						// Saved with writeInt and narrowed back to byte here, so the round
						// survives unchanged only if it fits in a byte.
						round_index = (byte) din.readInt();
						show_tournament_status = din.readBoolean();
						for (int i=0;i<this.semi_final.length;i++)
							semi_final[i] = (short) din.readInt();
						
						semi_final_status = din.readBoolean();
						losing_screen = din.readBoolean();
						final_status = din.readBoolean();
						for(int i=0;i<tournament_index.length;i++)
							tournament_index[i] = (short) din.readInt();
						for(int i=0;i<tournament_teams.length;i++)
							tournament_teams[i] = (short) din.readInt();
						opponent_index = (short) din.readInt();
						
						for(int i=0;i<tournament_winner.length;i++)
							tournament_winner[i] =  din.readUTF();
						for(int i=0;i<winner_points.length;i++)
							winner_points[i] = (short) din.readInt();
						tour_wkt_1_inn = (short) din.readInt();
					}
					// Set only for match records, never for the settings record.
					this.game_loaded = true;
				}
			}
		} finally {
			if (din != null) {
				try {
					din.close();
				} catch (Exception e) {
				}
			}
			if (rs != null) {
				try {
					rs.closeRecordStore();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * When force is false, the settings and best-score fields go to record 3; when true, the
	 * current match goes to slot 1, 2 or 4. The whole record is built in memory first and then
	 * written with a single setRecord.
	 */
	public synchronized void save(boolean force) throws IOException,
			RecordStoreException {
		RecordStore rs = null;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream(bout);
		try {
			// open record store
			rs = RecordStore.openRecordStore("crick", true);

			if (!force) {
				
				// Every string written here must be non-null, because writeUTF throws on null.
				// Defaults from load or values from load_record supply them.
				String name = this.player_name;
				String s = Integer.toString(this.score);
				System.out.println("heree aaaa");
				String bowler = this.bowler_name;
				String w = Integer.toString(this.max_wickets);
				String bowl_r = Integer.toString(this.bowler_runs1);
				String team1 = this.first_team;
				String scr1 = Integer.toString(this.first_scr);
				String team2 = this.second_team;
				String scr2 = Integer.toString(this.second_scr);
				String test_name = this.test_player_name;
				String ts = Integer.toString(this.test_score);
				String test_bowler = this.test_bowler_name;
				String tw = Integer.toString(this.test_max_wickets);
				String t_bowl_r = Integer.toString(this.test_bowler_runs1);
				String t_team = this.test_team;
				String t_scr = Integer.toString(this.test_team_score);
				String scene = Integer.toString(this.scene_no);
				String hand_set  = Integer.toString(this.handset);
				String sound_set  = Integer.toString(this.soundset);
				String clr = Integer.toString(this.clr_scenes);
				dout.writeUTF(name);
				dout.writeUTF(s);
				dout.writeUTF(bowler);
				dout.writeUTF(w);
				dout.writeUTF(bowl_r);;
				dout.writeUTF(team1);
				dout.writeUTF(scr1);
				dout.writeUTF(team2);
				dout.writeUTF(scr2);
				dout.writeUTF(test_name);
				dout.writeUTF(ts);
				dout.writeUTF(test_bowler);
				dout.writeUTF(tw);
				dout.writeUTF(t_bowl_r);
				dout.writeUTF(t_team);
				dout.writeUTF(t_scr);
				dout.writeUTF(scene);
				System.out.println("heree bbbb 1111" + hand_set);
				dout.writeUTF(hand_set);
				System.out.println("heree bbbb 1111" + sound_set);
				dout.writeUTF(sound_set);
				System.out.println("heree bbbb 1111");
				dout.writeUTF(clr);
				dout.writeInt(overs_per_day);
                                dout.writeInt(no_of_games);
				byte[] data = bout.toByteArray();
				rs.closeRecordStore();
				// The store is reopened without create, and setRecord needs record 3 to exist
				// already; load creates it on a fresh store, and otherwise the write fails with a
				// RecordStoreException.
				rs = RecordStore.openRecordStore("crick", false);
				rs.setRecord(3, data, 0, data.length);
			    
				
			} else {
				
				System.out.println("heree bbbb:"+ your_team);
				// The layout must mirror load_record's match branch field by field. Short fields
				// are widened to int here and narrowed back there, so their values return
				// unchanged.
				dout.writeInt(your_team);
				dout.writeInt(opp_team);
				dout.writeInt(ai);
				for (int i = 0;i<11;++i) {
					dout.writeBoolean(out[i]);
					dout.writeInt(out_nature[i]);
					dout.writeBoolean(batted[i]);
					dout.writeInt(runs[i]);
					dout.writeInt(fours[i]);
					dout.writeInt(sixers[i]);
					dout.writeInt(balls_faced[i]);
					dout.writeInt(bowler_runs[i]);
					dout.writeInt(curr_bowler1_wkts[i]);
					dout.writeInt(bowler_overs[i]);
					dout.writeBoolean(bowl_over[i]);
					dout.writeUTF(players_sequence[i]);
				}
				dout.writeInt(curr_bowler);
				dout.writeInt(next_bowler);
				dout.writeInt(tmp_side1);
				dout.writeInt(tmp_side2);
				dout.writeInt(total_team1_extras);
				dout.writeInt(total_team1_runs);
				dout.writeInt(wickets);
				dout.writeInt(overs);
				dout.writeInt(ball_cnt);
				dout.writeInt(max_overs);
				dout.writeInt(zero);
				dout.writeInt(one);
				dout.writeInt(curr_number);
				dout.writeBoolean(innings_swap);
				dout.writeBoolean(second_innings);
				dout.writeInt(opp_score);
				dout.writeInt(last_over_runs);
				dout.writeInt(prev_total);
				dout.writeInt(field_poshort);
				dout.writeInt(milestone);
				dout.writeBoolean(show_cont);
				for (int i = 0;i<8;i++)
				{
					dout.writeUTF(contender[i]);
					dout.writeUTF(contender_team[i]);
					dout.writeInt(contender_poshorts[i]);
				}
				System.out.println("11111111111");
				dout.writeInt(tmp_len);
				System.out.println("HERE 333333"+tmp_len);
				for (int i = 0;i<tmp_len;++i)
					dout.writeInt(tmp_bowlers[i]);
				System.out.println("heree ddddd");
				// The tournament flag is tested before testmode, so a tournament game is saved
				// with the tournament tail even when testmode is also set. The same order is
				// repeated below when the slot is chosen, which keeps the layout and the slot in
				// step.
				if (_midlet.screen.stats.tournament) {
					System.out.println("HERE IN TOURNAMENT MODE SAVE");
					dout.writeBoolean(tournament);
					for (int i=0;i<tournament_points.length;i++)
						dout.writeInt(tournament_points[i]);
					dout.writeInt(round_index);
					dout.writeBoolean(show_tournament_status);
					for (int i=0;i<semi_final.length;i++)
						dout.writeInt(semi_final[i]);
					dout.writeBoolean(semi_final_status);
					dout.writeBoolean(losing_screen);
					dout.writeBoolean(final_status);
					for(int i=0;i<tournament_index.length;i++)
						dout.writeInt(tournament_index[i]);
					for(int i=0;i<tournament_teams.length;i++)
						dout.writeInt(tournament_teams[i]);
					dout.writeInt(opponent_index);
					for(int i=0;i<tournament_winner.length;i++)
					{
						System.out.println("heree 1111"+i);
						dout.writeUTF(tournament_winner[i]);
					}
					for(int i=0;i<winner_points.length;i++)
					{
						System.out.println("heree 1111****"+i);
						dout.writeInt(winner_points[i]);
					}
					dout.writeInt(tour_wkt_1_inn);
				}
				else if (_midlet.screen.testmode) {
					dout.writeInt(your_score);
					dout.writeInt(ai_score);
					dout.writeInt(inning_count);
					dout.writeInt(daycount);
					dout.writeBoolean(was_follow_on);
					dout.writeInt(tmp_overs);
					dout.writeInt(overs_1_day);
				}
				System.out.println("heree 1111");
				byte[] data = bout.toByteArray();
				rs.closeRecordStore();
				rs = RecordStore.openRecordStore("crick", false);
				System.out.println("heree 1222");
				// For example, a tournament game goes to slot 4, a test game outside a tournament
				// to slot 2, and any other game to slot 1.
				if (_midlet.screen.stats.tournament) {
					rs.setRecord(4, data, 0, data.length);
					System.out.println("HERE1111");
				}
				else if (!_midlet.screen.testmode) {
					rs.setRecord(1, data, 0, data.length);
				}
			    else {
			    	rs.setRecord(2, data, 0, data.length);
			    }
				
				System.out.println("heree 1333");
				
			}
			
		} finally {
			try {
				dout.close();
			} catch (Exception e) {
			}
			if (rs != null) {
				try {
					rs.closeRecordStore();
				} catch (Exception e) {
				}
			}
		}
	}
	
	public void set_individual_scores(String name,int value) {
		System.out.println("setting individual scores");
		// The score is narrowed to short before it is stored, so only values from -32768 to 32767
		// survive unchanged; for example, 40000 is stored as -25536.
		this.player_name = name;
		this.score = (short) value;
	}
	public void set_individual_test_scores(String name,int value) {
		// Unlike the one-day setters, the test setters store the values without narrowing to
		// short.
		this.test_player_name = name;
		this.test_score = value;
		System.out.println("Name :"+ this.test_player_name + " Score:" + this.test_score);
	}
	public void set_bowler_wickets(String name,int value,int bowl_runs)
	{
		// The wickets and runs are narrowed to short in the same way as the individual score.
		this.bowler_name = name;
		this.max_wickets = (short) value;
		this.bowler_runs1 = (short)bowl_runs;
	}
	public void set_test_bowler_wickets(String name,int value,int bowl_runs)
	{
		this.test_bowler_name = name;
		this.test_max_wickets = value;
		this.test_bowler_runs1 = bowl_runs;
		System.out.println("Bowler : " + this.test_bowler_name + "wickets :" + 
				this.test_max_wickets + "runs " + this.test_bowler_runs1);
		
	}
	public void set_first_inn(String name, int score) {
		this.first_team = name;
		// Narrowed to short, so team totals above 32767 wrap.
		this.first_scr = (short) score;
	}
	public void set_test_inn(String name, int score) {
		this.test_team = name;
		this.test_team_score = score;
		System.out.println("Name :"+ this.test_team + " Score:" + this.test_team_score);
		
	}
	public void set_second_inn(String name, int score) {
		this.second_team = name;
		this.second_scr = (short) score;
	}
	public void set_scene(int scene) {
		this.scene_no = (short) scene;
	}
	/**
	 * Maps the arguments in order onto handset, soundset and overs_per_day; none of them is
	 * persisted until save(false).
	 */
	public void settings(int defaults, int th_dud,int over) {
		this.handset = defaults;
		this.soundset  = th_dud;
		this.overs_per_day = over;
	}
	public void set_clr_scenes(int clr) {
		// Narrowed to short before being stored in the int field; save(false) writes it to record
		// 3 as text.
		this.clr_scenes = (short) clr;
	}
}
