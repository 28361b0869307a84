/*
 * Keeps the scorecard and match state for a cricket game: per-player batting and bowling tallies,
 * team totals, innings and test-match flags, and tournament tables, all shared with the
 * cricketcanvas held in ch. new_game resets the per-innings arrays, then uses get_bowlers to queue
 * the fielding side's bowlers into new_bowler and loads the batting side last. getteamplayers
 * fills the 11-slot working arrays (players, can_bowl, right_hand, spinner) from the user's squad
 * players_1, the received order players_2 or a built-in table. Every later index lookup reads
 * these arrays, so whichever side was loaded last decides what they mean. bowler_select and
 * change_bowl rotate bowlers through new_bowler and pass each bowler's type and hand on to ch.b.
 * The update_* methods and batsman_out record each ball only while ch.replayFlag is false.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;

public class stats
{
	/**
	 * Values for ai. new_game treats AI_BOWLING as the opponent fielding and the user batting; any
	 * other value reverses the sides, and the test-mode score split in update_batsman_runs and
	 * update_extras checks for AI_BATTING.
	 */
	public static final short AI_BOWLING = 1;
	public static final short AI_BATTING = 2;
	/**
	 * Values for batsmen_hand and bowler_hand, chosen from the right_hand flag of the current
	 * batsman or bowler.
	 */
	public static final short LEFT_BAT = 1;
	public static final short RIGHT_BAT = 2;
	public static final short LEFT_BOWL = 1;
	public static final short RIGHT_BOWL = 2;
	/**
	 * Values for bowling_side; bowler_select and change_bowl reset it to BOWL_OVER, and the first
	 * two overs of an innings always use BOWL_OVER.
	 */
	public static final short BOWL_OVER = 1;
	public static final short BOWL_AROUND = 2;
	/**
	 * These share the numbers 1 to 3 that set_opp_team_nature writes straight into
	 * opp_team_nature.
	 */
	public static final short AGGRESSIVE = 1;
	public static final short MODERATE = 2;
	public static final short DEFENSIVE = 3;
	/**
	 * Codes 1 to 6 match the spinner values that get_bowlers scans in ascending order, so every
	 * bowler with code 1 is queued ahead of every bowler with code 2, and so on.
	 */
	public static final short FAST = 1;
	public static final short MEDIUM = 2;
	public static final short FTOS = 3;
	public static final short FTLS = 4;
	public static final short PTOS = 5;
	public static final short PTLS = 6;
	/**
	 * Starts as AI_BATTING (2), so until it is changed new_game makes the user's team the bowling
	 * side.
	 */
	short ai = 2;
	cricketcanvas ch;
	short batsmen_hand = stats.RIGHT_BAT;
	short bowler_hand = stats.RIGHT_BOWL;
	short bowling_side = stats.BOWL_OVER;
	boolean change_batsmen = false;
	/**
	 * Bowling sides kept for even and odd overs; bowler_select applies them from over 2 onwards
	 * and new_game resets both to BOWL_OVER.
	 */
	short tmp_side1;
	short dayCount=0;
	short tmp_side2;
	/**
	 * Working 11-player list of whichever side getteamplayers loaded last; curr_bowler and
	 * curr_number both index into it, so it must be reloaded whenever the side being looked up
	 * changes.
	 */
	String[] players;
	/**
	 * Fourteen-player squad set by select_players_from_14, possibly reordered in place;
	 * getteamplayers copies its first 11 entries for the user's team.
	 */
	String[] players_1;
	/**
	 * Opponent squad in the order received from the other device, filled by opponent_team_players
	 * and read by getteamplayers when bluegame is true.
	 */
	String[] players_2;
	/**
	 * Batting tallies indexed by batting position; new_game allocates 14 slots, but batsman_out
	 * never moves a batsman past index 10.
	 */
	short[] runs;
	short[] fours;
	short[] sixers;
	short[] balls_faced;
	String current_team;
	String current_opp;
	byte curr_batsman1_sixes;
	boolean[] batted;
	/**
	 * Indices into the bowling side's working arrays; next_bowler bowls from the other end and is
	 * swapped in by bowler_select.
	 */
	short curr_bowler;
	short prev_bowler;
	short next_bowler;
	short[] bowler_runs;
	short[] bowler_overs;
	short[] curr_bowler1_wkts;
	short total_team1_extras;
	short total_team2_extras;
	/**
	 * update_batsman_runs and update_extras add to the team1 totals whichever side is batting;
	 * new_game sets both teams' totals back to zero.
	 */
	short total_team1_runs;
	short total_team2_runs;
	short total_team1_overs;
	short total_team2_overs;
	/**
	 * Batting index of the striker; it always equals either zero or one after batsman_out runs.
	 */
	short curr_number;
	short prev_number;
	short next_number;
	/**
	 * Batting indices of the two batsmen at the crease, starting at 0 and 1; batsman_out moves the
	 * slot of the dismissed batsman to the next unused index.
	 */
	short one = 1;
	short zero = 0;
	short width = 176;
	short height = 208;
	boolean bowlerstats;
	boolean batsmanstats;
	boolean show_scoreboard;
	boolean inning_difit;
	boolean test_match_draw;
	short bowler_num;
	short inning_count = 0;
	short wickets;
	boolean[] out;
	short bowler_poshort = 0;
	boolean change_bowler;
	boolean follow_on;
	boolean follow_on_status;
	boolean follow_on_ai;
	boolean was_follow_on;
	boolean[] can_bowl;
	boolean[] can_bowl_1;
	boolean[] can_bowl_2;
	/**
	 * For each of the 11 working positions, the index of that player in the table-order squad, as
	 * built and sent by send_myplayer_selection_to_opponent.
	 */
	short[] send_player_sequence = new short[11];
	boolean[] right_hand;
	boolean[] right_hand_1;
	boolean[] right_hand_2;
	boolean[] bowl_over;
	short[] spinner;
	short[] spinner_1;
	short[] spinner_2;
	short[] out_nature;
	// Batsmen wicket detail
	String out_detail;
	String wicket_fall_on;
	short temp_runs = 0;
	// Overs limit
	short max_overs;
	boolean innings_over = false;
	// Day complete in test matches
	boolean day_over = false;
	boolean day_over1 = false;
	boolean second_innings = false;
	boolean fourth_inning = false;
	// For handling hat trick
	Vector new_bowler = new Vector(2);
	/**
	 * Bowlers whose hat-trick chance is restored when change_bowl brings them back; a match there
	 * sets hattrick_ctr to 2.
	 */
	Vector hat_bowler = new Vector(2);
	/**
	 * Second set of pending hat-trick bowlers; a match in change_bowl sets hattrick_ctr to 1 and
	 * is checked after hat_bowler, so it wins if a bowler is in both.
	 */
	Vector hat_bowler1 = new Vector(2);
	Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
			Font.SIZE_SMALL);
	short opp_team_nature = 1;
	String last_out = "";
	// New Variables For Test matches
	short ai_score = 0;
	short your_score = 0;
	int overs_per_day;
	int follow_on_limit = 200;
	int overs_1_day;
	Vector bowler_sel = new Vector();
	short baller_removed;
	short opp_score;
	boolean quick_match;
	short match_ctr;
	boolean match_result;
	short wickets_fall;
	boolean show_menu;
	boolean show_test_message;
	String team_to_show;
	boolean match_over;
	boolean from_stats;
	short hattrick_ctr;
	boolean hattrick;
	boolean on_ahattrick;
	String[] contender;
	String[] contender_team;
	String Winning_team;
	String match_winner;
	short[] contender_poshorts;
	boolean man_ofthe_match;
	// For practice mode
	boolean netpractise;
	short winner = 0;
	// According to fielding side
	boolean field_mess;
	//For Accrding to opp team nature
	int prev_opt;
	//For 100 200  runs milestones
	short milestone = 1;
	boolean milestone_messg = false; 
	// For 4/6 messages
	short prev_total;
	short last_over_runs;
	boolean scenerio_game = false;
  boolean cong_messg;
  boolean cong_messg1;
  boolean innings_swap = false;
  int tmp_var_test;
  String tmp_str;
  byte[] isbowler;      
  /**
   * Saved batting order by player name; decide_sequence_as_saved matches these names with equals
   * against the squad table to rebuild players_1.
   */
  String[] players_sequence = new String[14];
	boolean lunch_break;
	boolean tea_break;
	// following on points
  int follow_point = 0;                                            
  boolean declare;
  boolean tournament;
	boolean[] match_are_over=new boolean[15];//index wise use
	short[] tournament_points;
	 byte[] roundT_1={2,4,6
	 				  ,1,4,5
	 				  ,1,4,5};
	 byte[] roundT_2={3,5,7
	 				  ,3,6,7
	 				  ,2,7,6};
	 byte round_index=0;
	 boolean show_tournament_status=false;
	 short[] semi_final={18,18,18,18,18}; //teams qualified for semi final
	 boolean semi_final_status=false;
	 boolean losing_screen=false;
	 boolean final_status=false;
	 String[] tournament_winner=new String[7];
	 short[] winner_points=new short[7];
	 short win_index=0;
	 boolean man_of_the_series;
	 boolean opponent_winning;
	 boolean you_failed;
	 /**
	  * new_game copies wickets into this before resetting wickets to zero, so it holds the wicket
	  * count of the innings that has just ended.
	  */
	 short tour_wkt_1_inn=0; 
		/**
		 * Sets up eight empty contender slots with zero points, the semi-final slots and eight
		 * tournament point slots. It also allocates the 14-slot players_2 arrays so that
		 * opponent_team_players can fill them by index and getteamplayers can copy from them
		 * before a sequence is received.
		 */
		public stats(cricketcanvas ch)
		{
			this.ch = ch;
			man_ofthe_match = false;
			contender = new String[8];
			contender_poshorts = new short[8];
			contender_team = new String[8];
			for (int i = 0; i < 8; i++){
				contender[i] = "";
				contender_team[i] = "";
				contender_poshorts[i] = 0;
			}
			// Refills all five semi-final slots with 18, matching the field initializer, so every
			// new stats object starts from the same state.
			for(byte k=0 ; k<5 ; k++){
		      semi_final[k]=18;
		    }
			winner = 0;
			one = 1;
			zero = 0;
			curr_number = zero;
			prev_total = 0;
			last_over_runs = 0;
			tournament_points=new short[8];
			players_2 =new String[14];
			can_bowl_2 =new boolean[14];
			right_hand_2=new boolean[14];
			spinner_2=new short[14];
		}

		/**
		 * Resets all per-innings tallies and the two openers, then loads the fielding side first
		 * to queue its bowlers and set the bowler style, and the batting side last. The order
		 * matters because getteamplayers replaces players, right_hand and spinner, and the
		 * batsman-hand check at the end must read the batting side.
		 */
		public void new_game()
		{
			wicket_fall_on="";
			// Must run before wickets is cleared below, otherwise the previous innings' wicket
			// count would be lost.
			tour_wkt_1_inn= wickets;
			last_out = "";
			// Fresh arrays for each innings, so no runs, wickets or overs carry over; each has 14
			// slots though play uses at most the first 11.
			out = new boolean[14];
			out_nature = new short[14];
			batted = new boolean[14];
			runs = new short[14];
			fours = new short[14];
			sixers = new short[14];
			balls_faced = new short[14];
			bowler_runs = new short[14];
			curr_bowler1_wkts = new short[14];
			bowler_overs = new short[14];
			bowl_over = new boolean[14];
			one = 1;
			zero = 0;
			curr_number = zero;
			bowler_poshort = 0;
			// Positions 0 and 1 open the innings, matching zero = 0 and one = 1.
			batted[0] = true;
			batted[1] = true;
			total_team1_runs = 0;
			total_team2_runs = 0;
			wickets = 0;
			total_team1_extras = 0;
			total_team2_extras = 0;
			ch.b.ball_cnt = 0;
			// In test mode only ch.b.tmp_overs is reset and ch.b.overs keeps its value; in
			// limited-overs mode ch.b.overs restarts at 0.
			if(ch.testmode==false){
			ch.b.overs = 0;
			}else ch.b.tmp_overs=0;
			ch.b.ball_state = 0;
		     ch.b.init(61, 77);
			ch.bt.init(86, 0);
			ch.kp.init(59, 0);
			// Placeholder values; get_bowlers overwrites curr_bowler, prev_bowler and next_bowler
			// from the head of the new bowler queue.
			curr_bowler = 10;
			prev_bowler = curr_bowler;
			next_bowler = 9;
			ch.b.umpire_state = 0;
			ch.b.pop_up = false;
			prev_number = 5;
			netpractise = false;
			// get_bowlers only appends, so the queue and both hat-trick lists must be emptied here
			// or the previous innings' bowlers would stay queued.
			new_bowler = new Vector(2);
			hat_bowler = new Vector(2);
			hat_bowler1 = new Vector(2);
		 
			// Local name only; the field of the same name is not changed by this method.
			String current_opp = "";
			// Opponent fielding: queue the opponent's bowlers while their arrays are loaded, then
			// load the user's team, which is left in the working arrays as the batting side.
			if (ai == AI_BOWLING)
			{ 
				getteamplayers(ch.team[ch.opp_team]);
				current_opp = ch.team[ch.opp_team];
				get_bowlers(current_opp);
				// Maps the bowler code to a style for ch.b: codes 3 to 6 give set_bowler(1), code
				// 2 gives set_bowler(2), codes 0 and 1 give set_bowler(0); a code of 5, for
				// example, gives 1.
				if (spinner[curr_bowler] > 2)
					ch.b.set_bowler(1);
				else if (spinner[curr_bowler] > 1)
					ch.b.set_bowler(2);
				else
					ch.b.set_bowler(0);
				if (right_hand[curr_bowler] == true)
					bowler_hand = stats.RIGHT_BOWL;
				else
					bowler_hand = stats.LEFT_BOWL;
				bowling_side = BOWL_OVER;
				// With a loaded game, players_1 is rebuilt from the squad table, so the
				// getteamplayers call below takes the table's first 11 players in table order.
				if(ch.main.prefs.game_loaded==true){
				  select_players_from_14(ch.team[ch.your_team]);	
				}
				getteamplayers(ch.team[ch.your_team]);
				field_mess = true;
			} else
			{
				// User fielding: the same steps with the sides swapped, loading the opponent last
				// so that it bats.
				if(ch.main.prefs.game_loaded==true){
				  select_players_from_14(ch.team[ch.your_team]);	
				}
				getteamplayers(ch.team[ch.your_team]);
				current_opp = ch.team[ch.your_team];
				get_bowlers(current_opp);
				if (spinner[curr_bowler] > 2)
					ch.b.set_bowler(1);
				else if (spinner[curr_bowler] > 1)
					ch.b.set_bowler(2);
				else
					ch.b.set_bowler(0);
				if (right_hand[curr_bowler] == true)
					bowler_hand = stats.RIGHT_BOWL;
				else
					bowler_hand = stats.LEFT_BOWL;
				bowling_side = BOWL_OVER;
				// Leaves the opponent's 11 in the working arrays; from here on the batting side is
				// the one loaded.
				getteamplayers(ch.team[ch.opp_team]);
				field_mess = false;
			}

			one = 1;
			zero = 0;
			curr_number = zero;
			// right_hand now describes the batting side, so index 0 gives the opening striker's
			// hand.
			if (right_hand[curr_number] == true)
				batsmen_hand = stats.RIGHT_BAT;
			else
				batsmen_hand = stats.LEFT_BAT;
			innings_over = false;
			quick_match = false;
			// match_ctr starts at 5 for every new innings.
			match_ctr = 5;
			match_result = false;
			test_match_draw = false;
			match_over = false;
			wickets_fall = 0;
			hattrick_ctr = 0;
			on_ahattrick = false;
			hattrick = false;
	
			show_menu = false;
			match_over = false;
			scenerio_game = false ;
			winner = 0;
			man_ofthe_match = false;
			// Fielders restart at setting 1 and the field position at 0, with prev_opt matching it
			// so the first comparison finds no change.
			ch.kp.set_fielders(1);
			ch.field_poshort=0;
			prev_opt=ch.field_poshort;
			milestone=1;milestone_messg=false;
			prev_total = 0;
			last_over_runs = 0;
			// Both over sides restart at BOWL_OVER; bowler_select applies them only once
			// ch.b.overs is above 1.
			tmp_side1=BOWL_OVER;
			tmp_side2=BOWL_OVER;
			cong_messg=false;
			innings_swap = false;
		    ch.disp_save_msg=false;	
		}

		/**
		 * Appends the index of every working-array player whose spinner code is 1 to 6 to
		 * new_bowler, grouped by code and by index within a code; code 0 players are skipped. The
		 * first two queued bowlers open: curr_bowler from the head and next_bowler from the second
		 * entry. For spinner codes {5,6,0,0,5,0,0,2,3,1,1} the queue is [9,10,7,8,0,4,1], so 9
		 * opens and 10 bowls from the other end. At least two players with codes 1 to 6 are
		 * needed, or elementAt throws ArrayIndexOutOfBoundsException.
		 */
		public void get_bowlers(String current_opp)
		{
			for (int j = 1; j < 7; j++)
			{
				for (int i = 0; i < spinner.length; i++)
				{
					if (spinner[i] == j)
						new_bowler.addElement(new Integer(i));

				}
			}
			// Vector stores Integer objects, so each entry is unboxed and narrowed to short.
			curr_bowler = (short) ((Integer) new_bowler.elementAt(0))
					.intValue();
			prev_bowler = curr_bowler;
			bowl_over[curr_bowler] = true;
			next_bowler = (short) ((Integer) new_bowler.elementAt(1))
					.intValue();
		}

		/**
		 * Sets opp_team_nature to 1, 2 or 3. In test mode it is always 3. Otherwise a base value
		 * comes from the opponent's index group ({0,3,6} give 1, {1,2,7,8} give 2, every other
		 * index gives 3). While ai is AI_BATTING, that value is replaced according to max_overs
		 * (5, 10, 25 or any other) and the overs bowled in ch.b.overs. For example, opponent 1
		 * with max_overs 25 at over 12 falls in the 11 to 15 band and gets 3.
		 */
		public void set_opp_team_nature()
		{
			if (ch.testmode)
			{
				opp_team_nature = 3;
			}

			else
			{
				// With max_overs 10, overs 0 to 2 and 7 to 10 give 1 and overs 3 to 6 give 2; any
				// other limit not listed uses the final else bands.
				if (ch.opp_team == 0 || ch.opp_team == 3 || ch.opp_team == 6)
				{
					opp_team_nature = 1;
					if (ai == AI_BATTING)
					{
						if (max_overs == 5)
							opp_team_nature = 1;
						else if (max_overs == 10)
						{
							if (ch.b.overs >= 0 && ch.b.overs <= 2)
								opp_team_nature = 1;
							else if (ch.b.overs >= 3 && ch.b.overs <= 6)
								opp_team_nature = 2;
							else if (ch.b.overs >= 7 && ch.b.overs <= 10)
								opp_team_nature = 1;
						} else if (max_overs == 25)
						{
							if (ch.b.overs >= 0 && ch.b.overs <= 3)
								opp_team_nature = 1;
							else if (ch.b.overs >= 4 && ch.b.overs <= 10)
								opp_team_nature = 2;
							else if (ch.b.overs >= 11 && ch.b.overs <= 15)
								opp_team_nature = 3;
							else if (ch.b.overs >= 16)
								opp_team_nature = 1;
						} else
						{
							if (ch.b.overs >= 0 && ch.b.overs <= 6)
								opp_team_nature = 1;
							else if (ch.b.overs >= 7 && ch.b.overs <= 20)
								opp_team_nature = 2;
							else if (ch.b.overs >= 21 && ch.b.overs <= 30)
								opp_team_nature = 3;
							else if (ch.b.overs >= 31)
								opp_team_nature = 1;
						}
					}
				} else if (ch.opp_team == 1 || ch.opp_team == 2
						|| ch.opp_team == 7 || ch.opp_team == 8)
				{
					opp_team_nature = 2;
					if (ai == AI_BATTING)
					{
						if (max_overs == 5)
							opp_team_nature = 2;
						else if (max_overs == 10)
						{
							if (ch.b.overs >= 0 && ch.b.overs <= 6)
								opp_team_nature = 2;
							else if (ch.b.overs >= 7 && ch.b.overs <= 8)
								opp_team_nature = 2;
							else if (ch.b.overs >= 9 && ch.b.overs <= 10)
								opp_team_nature = 1;
						} else if (max_overs == 25)
						{
							if (ch.b.overs >= 0 && ch.b.overs <= 3)
								opp_team_nature = 3;
							else if (ch.b.overs >= 4 && ch.b.overs <= 10)
								opp_team_nature = 2;
							else if (ch.b.overs >= 11 && ch.b.overs <= 15)
								opp_team_nature = 3;
							else if (ch.b.overs >= 16)
								opp_team_nature = 1;
						} else
						{
							if (ch.b.overs >= 0 && ch.b.overs <= 6)
								opp_team_nature = 3;
							else if (ch.b.overs >= 7 && ch.b.overs <= 20)
								opp_team_nature = 2;
							else if (ch.b.overs >= 21 && ch.b.overs <= 30)
								opp_team_nature = 3;
							else if (ch.b.overs >= 31)
								opp_team_nature = 1;
						}
					}
				} else
				{
					opp_team_nature = 3;
					if (ai == AI_BATTING)
					{
						if (max_overs == 5)
							opp_team_nature = 3;
						else if (max_overs == 10)
						{
							// The bands here share endpoints; tests run in order, so over 8 of 10
							// matches the first test and gets 3.
							if (ch.b.overs >= 0 && ch.b.overs <= 8)
								opp_team_nature = 3;
							else if (ch.b.overs >= 8 && ch.b.overs <= 10)
								opp_team_nature = 2;
						} else if (max_overs == 25)
						{
							if (ch.b.overs >= 0 && ch.b.overs <= 10)
								opp_team_nature = 3;
							else if (ch.b.overs >= 10 && ch.b.overs <= 20)
								opp_team_nature = 2;
							else if (ch.b.overs > 20)
								opp_team_nature = 3;
						} else
						{
							if (ch.b.overs >= 0 && ch.b.overs <= 20)
								opp_team_nature = 3;
							else if (ch.b.overs >= 21 && ch.b.overs <= 40)
								opp_team_nature = 2;
							else if (ch.b.overs >= 41)
								opp_team_nature = 3;
						}
					}
				}
			}

		}

		/**
		 * Moves to the next over's bowler. Each bowler's quota is max_overs / 5 in integer
		 * division, so a 50-over game allows 10 overs and a 5-over game allows 1. A bowler who has
		 * reached the quota leaves new_bowler. If the other end's bowler still has overs left, the
		 * two simply swap; otherwise the AI picks a replacement or, when the user is fielding, the
		 * stats screen opens so the user can choose, and change_bowl finishes the change.
		 */
		public void bowler_select()
		{
			bowl_over[curr_bowler] = false;

			// removeElement works here because Integer.equals compares values, so a new Integer
			// with the same index finds the queued entry.
			if (bowler_overs[curr_bowler] == max_overs / 5)
			{
				hattrick_ctr = 0;
				new_bowler.removeElement(new Integer(curr_bowler));
			}
			// Normal alternation, for example curr 9 and next 10 become curr 10 and next 9, then
			// the bowling side's arrays are reloaded for the style lookups below.
			if (bowler_overs[next_bowler] < max_overs / 5)
			{
				short temp = curr_bowler;
				curr_bowler = next_bowler;
				next_bowler = temp;
				bowl_over[curr_bowler] = true;
				prev_bowler = curr_bowler;
				if (ai == AI_BOWLING)
					getteamplayers(ch.team[ch.opp_team]);
				else
					getteamplayers(ch.team[ch.your_team]);
			} else
			{
				// The other end's bowler is also out of overs, so a third bowler is needed.
				new_bowler.removeElement(new Integer(next_bowler));
				if (ai == AI_BOWLING)
				{
					if(ch.main.bluegame == false){
					// Takes the first queued index that is neither current bowler and is below 11;
					// if none qualifies next_bowler keeps its value and the swap below still
					// happens.
					for (short i = 0; i < new_bowler.size(); i++)
					{
						short bowl = ((Integer) new_bowler.elementAt(i))
								.shortValue();
						if (bowl != curr_bowler && bowl != next_bowler
								&& bowl < 11)
						{
							next_bowler = bowl;
							break;
						}
					}
					// The newly picked bowler becomes curr_bowler and the bowler who has just
					// finished an over becomes next_bowler.
					short temp = curr_bowler;
					curr_bowler = next_bowler;
					next_bowler = temp;
					prev_bowler = curr_bowler;
					getteamplayers(ch.team[ch.opp_team]);
					}
				} else
				{
					// User fielding: the outgoing bowler is removed from the queue and the game
					// switches to the "stats" screen; change_bowler stays true until change_bowl
					// clears it.
					getteamplayers(ch.team[ch.your_team]);
					new_bowler.removeElement(new Integer(curr_bowler));
					change_bowler = true;
					ch.unloadGame();
			        ch.unloadIngame();
			        ch.loadmenuimages();
			        ch.main.type = "stats";
					ch.repaint();
				}

			}

			// Same mapping from bowler code to style as in new_game.
			if (spinner[curr_bowler] > 2)
				ch.b.set_bowler(1);
			else if (spinner[curr_bowler] > 1)
				ch.b.set_bowler(2);
			else
				ch.b.set_bowler(0);
			if (right_hand[curr_bowler] == true)
				bowler_hand = stats.RIGHT_BOWL;
			else
				bowler_hand = stats.LEFT_BOWL;
			bowl_over[curr_bowler] = true;
			prev_bowler = curr_bowler;
			// Skipped when bluegame is true. Otherwise overs 0 and 1 force BOWL_OVER, and later
			// overs alternate: over 4 uses tmp_side1 and over 5 uses tmp_side2.
			if(ch.main.bluegame==false){
			 if(ch.b.overs>1){
				if(ch.b.overs%2==0){      //set bowling side
					bowling_side = tmp_side1;	
				}
				else	bowling_side = tmp_side2;		
			 }else {bowling_side = stats.BOWL_OVER;}
			}
		}
		/**
		 * Rebuilds the saved batting order: loads the squad table for the saved team, then places
		 * at each position j the player whose name equals players_sequence[j], bringing the
		 * matching bowl, hand, code and isbowler entries along. Names must match exactly; a
		 * position with no match stays null. Only the first 11 positions are written back into
		 * players_1, so positions 11 to 13 keep table order.
		 */
		public void decide_sequence_as_saved(){
			   String[] t_players=new String[14];
			   boolean[] t_can_bowl =new boolean[14];
			   boolean[] t_right_hand =new boolean[14];
			   short[] t_spinner =new short[14];
			   byte[] t_bowler =new byte[14];
			  // Uses the team index stored in prefs rather than ch.your_team, so this works from
			  // the saved game's data.
			  select_players_from_14(ch.team[ch.main.prefs.your_team]);
			  for(int j=0;j<players_sequence.length;j++){
				  for(int i=0;i<players_1.length;i++){
					  if(players_1[i].equals(players_sequence[j])){
						  t_players[j]=players_1[i];
						  t_can_bowl[j]=can_bowl_1[i];	
						  t_right_hand[j]=right_hand_1[i];	
						  t_spinner[j]=spinner_1[i];	
						  t_bowler[j]=isbowler[i];	
					  }
				  }
			  }
			  // Copies into the new arrays just assigned by select_players_from_14, so the static
			  // table literals are never touched.
			  for(int j=0;j<11;j++){
			      players_1[j]=t_players[j];
			      can_bowl_1[j]=t_can_bowl[j];
			      right_hand_1[j]=t_right_hand[j];
			      spinner_1[j]=t_spinner[j];
			      isbowler[j]=t_bowler[j];
			  }
		  }
		// For bluetooth game: sending players selection order
		  public void send_myplayer_selection_to_opponent(){
			   // Sends the user's batting order as table indices. The current players_1 order is
			   // saved first, because select_players_from_14 replaces players_1 with table order,
			   // and the first 11 saved entries are restored at the end. The working array players
			   // must already hold the user's 11 for the index lookup to find them.
			   String[] t_players=new String[14];
			   boolean[] t_can_bowl =new boolean[14];
			   boolean[] t_right_hand =new boolean[14];
			   short[] t_spinner =new short[14];
			   byte[] t_bowler =new byte[14];
			   for(int i=0;i<players_1.length;i++){
				      t_players[i]=players_1[i];
				      t_can_bowl[i]=can_bowl_1[i];
				      t_right_hand[i]=right_hand_1[i];
				      t_spinner[i]=spinner_1[i];
				      t_bowler[i]=isbowler[i];
			   }
			  select_players_from_14(ch.team[ch.your_team]);
			  // For each working position j, stores the table index i whose name equals
			  // players[j]; if players[0] is table entry 3, send_player_sequence[0] becomes 3.
			  for(int i=0;i< players_1.length;i++){
			    for(int j=0;j< players.length;j++){
				  if(players_1[i].equals(players[j]))
					 send_player_sequence[j]=(short)i;  
			     }
			  }
			  // Positions 0 to 5 go in an "op " message and 6 to 10 in an "op1 " message, each
			  // index followed by "|", for example "op 3|0|1|2|4|5|".
			  String oname="";
			 for(int i=0;i<6;i++){
			   oname = oname+send_player_sequence[i]+"|";	  
			 }
			 ch.main.send_msg("op "+oname);
				oname="";
			 for(int i=6;i<11;i++){
			   oname = oname+send_player_sequence[i]+"|";	  
			 }
			 ch.main.send_msg("op1 "+oname);
			 // Restores the user's order so later getteamplayers calls see the reordered squad
			 // again.
			 for(int j=0;j<11;j++){
			      players_1[j]=t_players[j];
			      can_bowl_1[j]=t_can_bowl[j];
			      right_hand_1[j]=t_right_hand[j];
			      spinner_1[j]=t_spinner[j];
			      isbowler[j]=t_bowler[j];
			 }
		}
		  /**
		   * Builds the opponent's ordered squad in players_2 and its parallel arrays from the
		   * received table indices: entry i gets table player received_players_seq[i]. The array
		   * must hold at least 14 entries, each a valid squad index from 0 to 13, or the loop
		   * throws ArrayIndexOutOfBoundsException.
		   */
		  public void opponent_team_players(short[] received_players_seq){
			   String[] t_players=new String[14];
			   boolean[] t_can_bowl =new boolean[14];
			   boolean[] t_right_hand =new boolean[14];
			   short[] t_spinner =new short[14];
			   byte[] t_bowler =new byte[14];
			   // Saves the user's squad because loading the opponent's table below replaces the
			   // shared players_1 arrays.
			   for(int i=0;i<players_1.length;i++){
				      t_players[i]=players_1[i];
				      t_can_bowl[i]=can_bowl_1[i];
				      t_right_hand[i]=right_hand_1[i];
				      t_spinner[i]=spinner_1[i];
				      t_bowler[i]=isbowler[i];
			   }
			   // The opponent's table order is what the received indices refer to.
			   select_players_from_14(ch.team[ch.opp_team]);
			  // For example, a received sequence starting {3,0} puts table player 3 first and
			  // table player 0 second; isbowler is not copied into the players_2 set.
			  for(int i=0;i<14;i++){
				  short j= received_players_seq[i];
					 players_2[i]=players_1[j];  
					 can_bowl_2[i]=can_bowl_1[j];
					 right_hand_2[i]=right_hand_1[j];
					 spinner_2[i]=spinner_1[j];
			     }
			  // Puts the user's first 11 back so their squad is as it was before this call.
			  for(int j=0;j<11;j++){
			      players_1[j]=t_players[j];
			      can_bowl_1[j]=t_can_bowl[j];
			      right_hand_1[j]=t_right_hand[j];
			      spinner_1[j]=t_spinner[j];
			      isbowler[j]=t_bowler[j];
		        }
			    		  
		  }
		/**
		 * Replaces players_1, can_bowl_1, right_hand_1, spinner_1 and isbowler with new 14-entry
		 * arrays for the named team; index i describes the same player in all five. Each call
		 * builds new arrays, so reordering players_1 afterwards never changes these tables.
		 */
		public void select_players_from_14(String team)
		{
			// Names are compared with ==, so the argument must be the very same String object as
			// the literal, such as an interned constant; an equal but different String, or an
			// unknown team, leaves all five fields unchanged.
			if (team == "INDIA")
			{
				String[] INDIA =
				{ "V. SHEWAK", "S. TENDOLKAR", "G. GUMBHIR", "S. RAYNA",
						"Y. SENG", "R. SHERMA", "M S DONI", "I. PATAN",
						"H. SENG", "Z. KAHN", "I. SHARMA", "P. CHAULA",
						"R. UTHUPPA", "R P SENG" };

				boolean[] India_can_bowl =
				{ true, true, false, false, true, false, false, true, true,
						true, true, true, false,true};
 
				short[] India_spinner =
				{ 5, 6, 0, 0, 5, 0, 0, 2, 3, 1, 1, 4, 0,
						1 };
				boolean[] India_right_hand =
				{ true, true, false, false, false, true, true, false, true,
						false, true, true, true,true };
				byte[] bowler =
				{ 3, 3, 0, 0, 3, 0, 4, 3, 1, 1, 1, 3, 0,1 };
				// Assigns the array itself, not a copy; callers that reorder players_1 are
				// changing this call's array only.
				players_1 = INDIA;
				can_bowl_1 = India_can_bowl;
				right_hand_1 = India_right_hand;
				spinner_1 = India_spinner;
				isbowler=bowler;
			}
			if (team == "PAKISTAN")
			{
				String[] PAKISTAN =
				{ "S. BATT", "S. MULIK", "Y. KAHN", "M. YOOSUF",
						"S. AFREEDI", "M. ULHAK", "K. AKMEL", "S. TUNVIR",
						"M. ASEEF", "F. ALEM", "S. AKTER", "I. ANJOM",
						"U. GOL", "Y. ARAPHAT" };

				boolean[] Pakistan_can_bowl =
				{ false, true, false, false, true, false, false, true, true,
						true, true, true, true,true};

				short[] Pakistan_spinner =
				{ 0, 5, 0, 0, 4, 0, 0, 2, 2, 3, 1, 2, 2,1 };
				boolean[] Pakistan_right_hand =
				{ false, true, true, true, true, true, true, false, true,
						false, true, true, true,true };
				byte[] bowler =
				{ 0, 3, 0, 0, 3, 0, 4, 3, 1, 1, 1, 1, 1,1 };
				players_1 = PAKISTAN;
				can_bowl_1 = Pakistan_can_bowl;
				right_hand_1 = Pakistan_right_hand;
				spinner_1 = Pakistan_spinner;
				isbowler=bowler;
			}
			if (team == "AUSTRALIA")
			{
				String[] AUSTRALIA =
				{ "M. HEDAN", "S. MARCH", "R. PUNTING", "M. CLERK",
						"M. HASSI", "A. SIMONDS", "L. RANCHI", "C. VITE",
						"B. LI", "M. JONSAN", "S. TET", "N. BROKEN",
						"D. HASSI", "J. HOPS" };

				boolean[] Australia_can_bowl =
				{ false, false, false, true, true, true, false, true, true,
						true, true, true, true,true };

				short[] Australia_spinner =
				{ 0, 0, 0, 6, 5, 5, 0, 6, 1, 1, 1, 2, 5,2 };
				boolean[] Australia_right_hand =
				{ false, false, true, true, false, true, true, true, true,
						false, true, false, true,true };
				byte[] bowler =
				{ 0, 0, 0, 3, 3, 3, 4, 3, 1, 1, 1, 1, 3,3 };

				players_1 = AUSTRALIA;
				can_bowl_1 = Australia_can_bowl;
				right_hand_1 = Australia_right_hand;
				spinner_1 = Australia_spinner;
				isbowler=bowler;
			}
			if (team == "SOUTH AFRICA")
			{
				String[] SOUTHAFRICA =
				{ "G. SMEET", "H. GEEBS", "AD WILIARS", "J. KALEES",
						"L. BOSMEN", "M. BAUCHER", "A. MORKAL", "P. HARES",
						"A. NAL", "M. NTENI", "D. STYN", "J. ONTANG",
						"M. MORKAL", "J. BODHA" };

				boolean[] SouthAfrica_can_bowl =
				{ false, false, false, true, true, false, true, true, true,
						true, true, false, true, true, };

				short[] SouthAfrica_spinner =
				{ 0, 0, 0, 2, 2, 0, 2, 3, 1, 1, 1, 0, 2, 3 };
				boolean[] SouthAfrica_right_hand =
				{ false, true, true, true, true, true, false, true, true,
						true, true, true, false, true};
				byte[] bowler =
				{ 0, 0, 0, 3, 3, 4, 3, 3, 1, 1, 1, 0, 3, 1};

				players_1 = SOUTHAFRICA;
				can_bowl_1 = SouthAfrica_can_bowl;
				right_hand_1 = SouthAfrica_right_hand;
				spinner_1 = SouthAfrica_spinner;
				isbowler=bowler;
			}

			if (team == "WEST INDIES")
			{
				String[] WESTINDIES =
				{ "C. GALE", "S. CHANDARPOL", "A. JAGANATH", "R. SARVAN",
						"R. MORTAN", "D. BRAWO", "D. RAMDEN", "D. SEMMY",
						"F. EDWERDS", "D. PAUWEL", "J. TAILOR",
						"X. MARSHEL", "D. SMYT", "S. BAN" };

				boolean[] WestIndies_can_bowl =
				{ true, false, true, false, false, true, false, true, true,
						true, true, true, true,true };

				short[] WestIndies_spinner =
				{ 5, 0, 5, 0, 0, 2, 0, 2, 1, 1, 1, 5, 5,5 };
				boolean[] WestIndies_right_hand =
				{ false, false, false, true, false, true, true, true, true,
						true, true, true, false,false };
				byte[] bowler =
				{ 3, 0, 3, 0, 0, 3, 4, 1, 1, 1, 1, 3, 3,3 };

				players_1 = WESTINDIES;
				can_bowl_1 = WestIndies_can_bowl;
				right_hand_1 = WestIndies_right_hand;
				spinner_1 = WestIndies_spinner;
				isbowler=bowler;
			}
			if (team == "ENGLAND")
			{
				String[] ENGLAND =
				{ "A. CUK", "M. TRESKOTIK", "K. PETERSAN", "P. COLINGWUD",
						"A. FLENTOF", "I. BALL", "L. RIGHT", "M. PANASIR",
						"S. HARMISSION", "C. TREMBEL", "R. SIDBOTOM",
						"S. BRODD", "R. BOPPRA", "O. SHA" };

				boolean[] England_can_bowl =
				{ false, false, false, true, true, false, false, true, true,
						true, true, true, true,false };

				short[] England_spinner =
				{ 0, 0, 0, 2, 1, 0, 0, 3, 1, 1, 2, 1, 2,0 };

				boolean[] England_right_hand =
				{ false, false, true, true, true, true, true, false, true,
						true, false, false, true,true };

				byte[] bowler =
				{ 0, 0, 0, 3, 3, 0, 4, 1, 1, 1, 1, 3, 3,0 };

				players_1 = ENGLAND;
				can_bowl_1 = England_can_bowl;
				right_hand_1 = England_right_hand;
				spinner_1 = England_spinner;
				isbowler=bowler;
			}
			
			if (team == "ZIMBABWE")
			{
				String[] ZIMBABWE =
				{ "S Mahise","B Matamba",
						"D Mamban", "A Sirimo", "T Ebrahim", "M Nakutse", "E Nafdey",
						"P Musond","T Saruche",
						"D Tekene", "T Kangwe" ,"A Jain","S Olango","D Rahul"};

				boolean[] Zimbabwe_can_bowl =
				{ false, false, false,true, false,  true,  true, true, true ,
				true, true, true, true,false};

				short[] Zimbabwe_spinner =
				{ 0, 0, 0, 5, 0, 1, 6, 1, 1,2,1,4,1,0};

				boolean[] Zimbabwe_right_hand =
				{ true, true, true,true, true, true, true, true, true, true,
					true,false,true,false };

				byte[] bowler =
				{ 0, 0, 0, 3, 4,3,3,3,3,1,1,1,1,0};

				players_1 = ZIMBABWE;
				can_bowl_1 = Zimbabwe_can_bowl;
				right_hand_1 = Zimbabwe_right_hand;
				spinner_1 = Zimbabwe_spinner;
				isbowler=bowler;
			}
     
			if (team == "SRI LANKA")
			{
				String[] SRILANKA =
				{ "S. JAISURYA", "K. SUNGACARA", "M. JAIWARDAN",
						"C. CAPGEDRA", "T. DELSHEN", "C. SELVA", "C. WAAS",
						"M. MURLIDHARN", "A. MANDES", "L. MALENG",
						"D. FARNENDO", "N. CULASKARA", "F. MAHRUF",
						"P. JAIWARDAN" };

				boolean[] SriLanka_can_bowl =
				{ true, false, false, false, true, false, true, true, true,
						true, true, true, true,false };

				short[] SriLanka_spinner =
				{ 5, 0, 0, 0, 5, 0, 2, 3, 3, 1, 1, 2, 2,0 };

				boolean[] SriLanka_right_hand =
				{ false, false, true, false, true, true, false, true, true,
						true, true, true, true, true, };

				byte[] bowler =
				{ 3, 4, 0, 0, 3, 0, 1, 1, 1, 1, 1, 3, 3, 4 };

				players_1 = SRILANKA;
				can_bowl_1 = SriLanka_can_bowl;
				right_hand_1 = SriLanka_right_hand;
				spinner_1 = SriLanka_spinner;
				isbowler=bowler;
			}
			if (team == "NEW ZEALAND")
			{
				String[] NEWZEALAND =
				{ "B. MCOOLAM", "J. HAW", "C. COMMING", "P. FOOLTON",
						"M. PUPS", "S. STIRIS", "J. OREM", "C. MERTYN",
						"D. VITORI", "T. SAUDI", "K. MYLS", "J. MARSHEL",
						"S. BAUND", "J. RIDER" };

				boolean[] NewZeaLand_can_bowl =
				{ false, false, true, false, false, true, true, true, true,
							true, true, false, true, false, };

				short[] NewZeaLand_spinner =
				{ 0, 0, 5, 0, 0, 2, 2, 2, 3, 2, 1, 0, 1, 0 };

				boolean[] NewZeaLand_right_hand =
				{ true, true, true, true, true, true, false, true, false, 
							true, true, true, true, false, };
	
					byte[] bowler =
					{ 4, 0, 3, 0, 0, 3, 3, 1, 3, 1, 1, 0, 1,0 };
				

				players_1 = NEWZEALAND;
				can_bowl_1 = NewZeaLand_can_bowl;
				right_hand_1 = NewZeaLand_right_hand;
				spinner_1 = NewZeaLand_spinner;
				isbowler=bowler;
			}
			if (team == "BANGLADESH")
			{
				String[] BANGLADESH =
				{ "H Sharef", "N Hasan", "H Habib", "R Murat",
						"A Najeeb", "K Hadad", "M Mousa", "M Saleh",
						"K Hosein", "J Khoury", "T Bari", "S Khan","K Akshay", "R Salman"};

				boolean[] Bangladesh_can_bowl =
				{ false, false,false,false,true,  true, true,true,true,true,
					true,false,true,true };

				short[] Bangladesh_spinner =
				{ 0, 0,0,0, 5, 3, 4, 1,2, 2,1,0,4,1 };

				boolean[] Bangladesh_right_hand =
				{ true, true, true, true, true, true,  true, true,true,
							true,true,true, true,true, };

					byte[] bowler =
					{ 0, 0, 0, 4, 1,3,3, 1,1,1,1,1,1,1 };
			

				players_1 = BANGLADESH;
				can_bowl_1 = Bangladesh_can_bowl;
				right_hand_1 = Bangladesh_right_hand;
				spinner_1 = Bangladesh_spinner;
				isbowler=bowler;
			}

		}

		/**
		 * Loads the 11 working players of a side. With bluegame set and the opponent's team, the
		 * first 11 entries of players_2 are copied; for the user's team, the first 11 of players_1
		 * are copied; any other team is read from a built-in table. The copying branches fill new
		 * arrays, so later changes to players_1 do not alter the working list. The table branch
		 * instead assigns whole table arrays, replacing the newly allocated ones.
		 */
		public void getteamplayers(String team)
		{
			players = new String[11];
			can_bowl = new boolean[11];
			right_hand = new boolean[12];
			spinner = new short[11];
			// Tested first, so in a bluegame match the opponent's order always comes from
			// players_2, never from the table.
			if (ch.main.bluegame == true && team==ch.team[ch.opp_team])
			{
				
				for (byte i = 0; i < 11; i++)
				{
					players[i] = players_2[i];
					can_bowl[i] = can_bowl_2[i];
					right_hand[i] = right_hand_2[i];
					spinner[i] = spinner_2[i];
				}
			
			}
			else if (team == ch.team[ch.your_team])
			{
				
				// Same == comparison as select_players_from_14: team must be the identical String
				// object held in ch.team.
				for (byte i = 0; i < 11; i++)
				{
					players[i] = players_1[i];
					can_bowl[i] = can_bowl_1[i];
					right_hand[i] = right_hand_1[i];
					spinner[i] = spinner_1[i];
				}				
			} else
			{
				// Table lookups hold 14 entries for most teams; working indices beyond 10 are
				// never chosen by batsman_out, and get_bowlers scans the whole spinner array, so
				// entries 11 to 13 can still be queued as bowlers.
				if (team == "INDIA")
				{
					String[] INDIA =
					{ "V. SHEWAK", "S. TENDOLKAR", "G. GUMBHIR", "S. RAYNA",
							"Y. SENG", "R. SHERMA", "M S DONI", "I. PATAN",
							"H. SENG", "Z. KAHN", "I. SHARMA", "P. CHAULA",
							"R. UTHUPPA", "R P SENG" };

					boolean[] India_can_bowl =
					{ true, true, false, false, true, false, false, true, true,
							true, true, true, false, true, };

					short[] India_spinner =
					{ 5, 6, 0, 0, 5, 0, 0, 2, 3, 1, 1, 4, 0,1, };
					boolean[] India_right_hand =
					{ true, true, false, false, false, true, true, false,
							true, false, true, true, true, false };

					players = INDIA;
					can_bowl = India_can_bowl;
					right_hand = India_right_hand;
					spinner = India_spinner;
				}
				if (team == "PAKISTAN")
				{
					String[] PAKISTAN =
					{ "S. BATT", "S. MULIK", "Y. KAHN", "M. YOOSUF",
							"S. AFREEDI", "M. ULHAK", "K. AKMEL", "S. TUNVIR",
							"M. ASEEF", "F. ALEM", "S. AKTER", "I. ANJOM",
							"U. GOL", "Y. ARAPHAT" };

					boolean[] Pakistan_can_bowl =
					{ false, true, false, false, true, false, false, true,
							true, true, true, true, true,true };

					short[] Pakistan_spinner =
					{ 0, 5, 0, 0, 4, 0, 0, 2, 2, 3, 1, 2, 2,1 };
					boolean[] Pakistan_right_hand =
					{ false, true, true, true, true, true, true, false, true,
							false, true, true, true, true };

					players = PAKISTAN;
					can_bowl = Pakistan_can_bowl;
					right_hand = Pakistan_right_hand;
					spinner = Pakistan_spinner;
				}
				if (team == "AUSTRALIA")
				{
					String[] AUSTRALIA =
					{ "M. HEDAN", "S. MARCH", "R. PUNTING", "M. CLERK",
							"M. HASSI", "A. SIMONDS", "L. RANCHI", "C. VITE",
							"B. LI", "M. JONSAN", "S. TET", "N. BROKEN",
							"D. HASSI", "J. HOPS", };

					boolean[] Australia_can_bowl =
					{ false, false, false, true, true, true, false, true,
							true, true, true, true, true,true };

					short[] Australia_spinner =
					{ 0, 0, 0, 6, 5, 5, 0, 6, 1, 1, 1, 2, 5, 2 };
					boolean[] Australia_right_hand =
					{ false, false, true, true, false, true, true, true,
							true, false, true, false, true,true };

					players = AUSTRALIA;
					can_bowl = Australia_can_bowl;
					right_hand = Australia_right_hand;
					spinner = Australia_spinner;
				}
				if (team == "SOUTH AFRICA")
				{
					String[] SOUTHAFRICA =
					{ "G. SMEET", "H. GEEBS", "AD WILIARS", "J. KALEES",
							"L. BOSMEN", "M. BAUCHER", "A. MORKAL", "P. HARES",
							"A. NAL", "M. NTENI", "D. STYN", "J. ONTANG",
							"M. MORKAL", "J. BODHA" };

					boolean[] SouthAfrica_can_bowl =
					{ false, false, false, true, true, false, true, true,
							true, true, true, false, true, true };

					short[] SouthAfrica_spinner =
					{ 0, 0, 0, 2, 2, 0, 2, 3, 1, 1, 1, 0, 2, 3 };
					boolean[] SouthAfrica_right_hand =
					{ false, true, true, true, true, true, false, true, true,
							true, true, true, false, true, };

					players = SOUTHAFRICA;
					can_bowl = SouthAfrica_can_bowl;
					right_hand = SouthAfrica_right_hand;
					spinner = SouthAfrica_spinner;
				}

				if (team == "WEST INDIES")
				{
					String[] WESTINDIES =
					{ "C. GALE", "S. CHANDARPOL", "A. JAGANATH", "R. SARVAN",
							"R. MORTAN", "D. BRAWO", "D. RAMDEN", "D. SEMMY",
							"F. EDWERDS", "D. PAUWEL", "J. TAILOR",
							"X. MARSHEL", "D. SMYT", "S. BAN", };

					boolean[] WestIndies_can_bowl =
					{ true, false, true, false, false, true, false, true, true,
							true, true, true, true,true };

					short[] WestIndies_spinner =
					{ 5, 0, 5, 0, 0, 2, 0, 2, 1, 1, 1, 5, 5,5 };
					boolean[] WestIndies_right_hand =
					{ false, false, false, true, false, true, true, true,
							true, true, true, true, false, false };

					players = WESTINDIES;
					can_bowl = WestIndies_can_bowl;
					right_hand = WestIndies_right_hand;
					spinner = WestIndies_spinner;
				}
				if (team == "ENGLAND")
				{
					String[] ENGLAND =
					{ "A. CUK", "M. TRESKOTIK", "K. PETERSAN", "P. COLINGWUD",
							"A. FLENTOF", "I. BALL", "L. RIGHT", "M. PANASIR",
							"S. HARMISSION", "C. TREMBEL", "R. SIDBOTOM",
							"S. BRODD", "R. BOPPRA", "O. SHA" };

					boolean[] England_can_bowl =
					{ false, false, false, true, true, false, false, true,
							true, true, true, true, true, false, };

					short[] England_spinner =
					{ 0, 0, 0, 2, 1, 0, 0, 3, 1, 1, 2, 1, 2, 0 };

					boolean[] England_right_hand =
					{ false, false, true, true, true, true, true, false,
							true, true, false, false, true, true, };

					players = ENGLAND;
					can_bowl = England_can_bowl;
					right_hand = England_right_hand;
					spinner = England_spinner;
				}
				
				// This table holds only 11 entries, so only these players can be queued by
				// get_bowlers for this team.
				if (team == "ZIMBABWE")
				{
					String[] ZIMBABWE =
					{ "S Mahise","B Matamba",
							"D Mamban", "A Sirimo", "T Ebrahim", "M Nakutse", "E Nafdey",
							"P Musond","T Saruche",
							"D Tekene", "T Kangwe" };

					boolean[] Zimbabwe_can_bowl =
					{ false, false, false,true, false,  true,  true, true, true ,
						true, true};

					short[] Zimbabwe_spinner =
					{ 0, 0, 0, 5, 0, 1, 6, 1, 1,2,1};

					boolean[] Zimbabwe_right_hand =
					{ true, true, true,true, true, true, true, true, true, true,
						true, };

			
					players = ZIMBABWE;
					can_bowl = Zimbabwe_can_bowl;
					right_hand = Zimbabwe_right_hand;
					spinner = Zimbabwe_spinner;
				}
				if (team == "SRI LANKA")
				{
					String[] SRILANKA =
					{ "S. JAISURYA", "K. SUNGACARA", "M. JAIWARDAN",
							"C. CAPGEDRA", "T. DELSHEN", "C. SELVA", "C. WAAS",
							"M. MURLIDHARN", "A. MANDES", "L. MALENG",
							"D. FARNENDO", "N. CULASKARA", "F. MAHRUF",
							"P. JAIWARDAN", };

					boolean[] SriLanka_can_bowl =
					{ true, false, false, false, true, false, true, true, true,
							true, true, true, true,false };

					short[] SriLanka_spinner =
					{ 5, 0, 0, 0, 5, 0, 2, 3, 3, 1, 1, 2, 2, 0 };

					boolean[] SriLanka_right_hand =
					{ false, false, true, false, true, true, false, true,
							true, true, true, true, true, true };

					players = SRILANKA;
					can_bowl = SriLanka_can_bowl;
					right_hand = SriLanka_right_hand;
					spinner = SriLanka_spinner;
				}
				if (team == "NEW ZEALAND")
				{
					String[] NEWZEALAND =
					{ "B. MCOOLAM", "J. HAW", "C. COMMING", "P. FOOLTON",
							"M. PUPS", "S. STIRIS", "J. OREM", "C. MERTYN",
							"D. VITORI", "T. SAUDI", "K. MYLS", "J. MARSHEL",
							"S. BAUND", "J. RIDER" };

					boolean[] NewZeaLand_can_bowl =
					{ false, false, true, false, false, true, true, true, true,
								true, true, false, true, false, };

					short[] NewZeaLand_spinner =
					{ 0, 0, 5, 0, 0, 2, 2, 2, 3, 2, 1, 0, 1, 0 };

					boolean[] NewZeaLand_right_hand =
					{ true, true, true, true, true, true, false, true, false, 
							true, true, true, true, false, };

	
						byte[] bowler =
						{ 4, 0, 3, 0, 0, 3, 3, 1, 3, 1, 1, 0, 1,0 };
				

					players = NEWZEALAND;
					can_bowl = NewZeaLand_can_bowl;
					right_hand = NewZeaLand_right_hand;
					spinner = NewZeaLand_spinner;
				}
				if (team == "BANGLADESH")
				{
					String[] BANGLADESH =
					{ "H Sharef", "N Hasan", "H Habib", "R Murat",
							"A Najeeb", "K Hadad", "M Mousa", "M Saleh",
							"K Hosein", "J Khoury", "T Bari"};

					boolean[] Bangladesh_can_bowl =
					{ false, false,false,false,true,  true, true,true,true,true,
						true};

					short[] Bangladesh_spinner =
					{ 0, 0,0,0, 5, 3, 4, 1,2, 2,1};

					boolean[] Bangladesh_right_hand =
					{ true, true, true, true, true, true,  true, true,true,
								true,true, };

					players = BANGLADESH;
					can_bowl = Bangladesh_can_bowl;
					right_hand = Bangladesh_right_hand;
					spinner = Bangladesh_spinner;
				}
			}
		}

		/**
		 * Adds runs conceded to the current bowler's total.
		 */
		public void update_bowler_runs(int number)
		{
			// Shared guard in every update method and in batsman_out: while ch.replayFlag is set,
			// no tally changes.
			if(!ch.replayFlag){
			   bowler_runs[curr_bowler] += number;
			}
		}

		public void update_bowler_wickets()
		{
			if(!ch.replayFlag){
			  curr_bowler1_wkts[curr_bowler]++;
			}
		}

		public void update_balls_faced()
		{
			if(!ch.replayFlag){
		     balls_faced[curr_number]++;
			}
		}

		/**
		 * Credits run to the striker and the team. For example, in test mode with ai at AI_BATTING
		 * a 4 adds 4 to runs[curr_number], 1 to fours, 4 to total_team1_runs and 4 to ai_score.
		 * The runout argument does not change what is recorded.
		 */
		public void update_batsman_runs(int run , boolean runout)
		{
			if(!ch.replayFlag){
					{
						runs[curr_number] += run;
						System.out.println("runs : " +runs[curr_number]);
						System.out.println("curre : "+ curr_number);
						// Only exactly 4 or 6 count as boundaries; a 4 that is run adds to fours
						// the same way.
						if (run == 4)
		               {
							fours[curr_number]++;
							System.out.println("At run Four: " + total_team1_runs);
						}
						if (run == 6){
							System.out.println("run"+run);
							sixers[curr_number]++;
							System.out.println("run at Six: " +total_team1_runs);
						}
		                // The team total goes into total_team1_runs whichever side is batting.
		                total_team1_runs += run;
		                if(ch.testmode){
		                	if(ai== AI_BATTING)
		                	ai_score = (short) (ai_score+run);
		                	else your_score = (short) (your_score+run);
		                }
					}
			}
		}

		/**
		 * Adds extras to the extras and the team total only; the striker's and the bowler's
		 * tallies are left unchanged here.
		 */
		public void update_extras(int extras)
		{
			System.out.println("in update extras   "+extras );
			if(!ch.replayFlag){
					{
					total_team1_extras += extras;
					total_team1_runs += extras;
					if(ch.testmode){
	                	if(ai == AI_BATTING)
	                	ai_score = (short) (ai_score+extras);
	                	else your_score = (short) (your_score+extras);
	                }
					}
			 }
		 
		}

		/**
		 * Records a dismissal: appends the fall-of-wicket entry and moves the dismissed batsman's
		 * slot to the next batting index. It does not increment wickets, so wickets + 1 is the
		 * number of this wicket. If curr_number matches neither slot, only the fall-of-wicket
		 * entry is added.
		 */
		public void batsman_out()
		{
			if(!ch.replayFlag){
				// Appends " total/wicket " to the list, for example " 57/3 " for the third wicket
				// at 57 runs.
				wicket_fall_on = wicket_fall_on +



                                " " + total_team1_runs + "/"
						+ (wickets + 1) + " ";
				// batsman at the 'zero' slot is out
				if (curr_number == zero)
				{
					// The new batsman takes the index one past the higher of the two slots: with
					// zero = 0 and one = 1, dismissing 0 makes zero = 2 and curr_number = 2.
					out[curr_number] = true;
					prev_number = curr_number;
					// When the next index would reach 11 the slot keeps its old value, so
					// curr_number stays on the dismissed batsman's index.
					if (zero > one)
					{
						if(zero+1 < 11)
						zero++;
						curr_number = zero;
					} else
					{
						if(one+1 < 11)
						  zero = (short) (one + 1);
						curr_number = zero;
					}
					// Marks the incoming batsman as having batted for the scorecard.
					batted[curr_number] = true;
				}
				// batsman at the 'one' slot is out
				else if (curr_number == one)
				{
					// Mirror case: with zero = 2 and one = 1, dismissing 1 makes one = 3 because
					// one is not higher than zero.
					out[curr_number] = true;
					prev_number = curr_number;
					if (one > zero)
					{
						if(one+1 < 11)
						one++;
						curr_number = one;
					} else
					{
						if(zero+1 < 11)
						  one = (short) (zero + 1);
						curr_number = one;
					}
					batted[curr_number] = true;
				}
		}
	   }
		/**
		 * Puts the bowler at position point of new_bowler on in place of the current one, after
		 * the stats screen choice. The outgoing bowler becomes next_bowler and is re-queued
		 * unless, outside test mode, they have used their max_overs / 5 quota. The chosen bowler's
		 * entry is left in new_bowler. Their style and hand go to ch.b, any pending hat-trick
		 * count is restored, and play resumes on the "canvas" screen.
		 */
		public void change_bowl(short point)
		{
			System.out.println("Bowlers111:" + new_bowler.toString()+" curr:"+curr_bowler );
			// Resets ball state and the ch.bt and ch.kp positions before the bowling side is
			// reloaded for the index lookups below.
			ch.b.ball_state = 0;
			ch.bt.init(86, 0);
			ch.kp.init(59, 0);
			if (ai == AI_BOWLING)
				getteamplayers(ch.team[ch.opp_team]);
			else 
				getteamplayers(ch.team[ch.your_team]);
			
			// Must run before curr_bowler is replaced, so the outgoing bowler is kept.
			next_bowler = curr_bowler;
			// Read before the outgoing bowler is appended, so point refers to the queue as it was
			// shown; a point outside the queue throws ArrayIndexOutOfBoundsException.
			short temp = ((Integer)new_bowler.elementAt(point)).shortValue();

			   System.out.println("Bowlers:" + new_bowler.toString()+" curr:"+curr_bowler );
			// In test mode the outgoing bowler is always re-queued; in limited overs only while
			// under the quota, for example under 10 overs when max_overs is 50.
			if(bowler_overs[curr_bowler]>=max_overs/5 && ch.testmode==false)
			{
				
				hattrick_ctr = 0;
			}
			else
			new_bowler.addElement(new Integer(curr_bowler));
			// The chosen bowler starts from BOWL_OVER whatever side the previous bowler used.
			curr_bowler = temp;
			bowling_side = stats.BOWL_OVER;
			System.out.println("Bowlers:" + new_bowler.toString());
			System.out.println("CB 5 " + curr_bowler +" NB 5 "+ next_bowler);
			if (spinner[curr_bowler] > 2)
				ch.b.set_bowler(1);
			else if (spinner[curr_bowler] > 1)
				ch.b.set_bowler(2);
			else
				ch.b.set_bowler(0);

			if (right_hand[curr_bowler] == true)
				bowler_hand = stats.RIGHT_BOWL;
			else
				bowler_hand = stats.LEFT_BOWL;
			bowling_side = stats.BOWL_OVER;
			bowl_over[curr_bowler] = true;

			// Pending hat trick for the new bowler
			for (short i = 0; i < hat_bowler.size(); i++)
			{
				// Only the first match is removed, and the loop stops there; a bowler found again
				// in hat_bowler1 below ends with hattrick_ctr set to 1.
				short bowl = ((Integer)hat_bowler.elementAt(i)).shortValue();
				if (bowl == curr_bowler)
				{
					hattrick_ctr = 2;
					hat_bowler.removeElement(new Integer(curr_bowler));
					break;
				}
				
			}
			// if hattrick _2
			for (short i = 0; i < hat_bowler1.size(); i++)
			{
				// Checked after hat_bowler, so a bowler listed in both lists ends with
				// hattrick_ctr 1.
				short bowl = ((Integer)hat_bowler1.elementAt(i)).shortValue();
				 System.out.println("111111111 VAL "+bowl+"  curr_bowler "+curr_bowler);
				if (bowl == curr_bowler)
				{
					hattrick_ctr = 1;
					hat_bowler1.removeElement(new Integer(curr_bowler));
					break;
				}
			}
		

			// Resumes play with swing and force cleared so the new bowler's first delivery starts
			// from zero.
			ch.run = true;
			ch.cont = false;
			ch.b.swing = 0;
			ch.b.force = 0;
			ch.main.type = "canvas";
			ch.unloadMenuImage();
			ch.sel_palate();
			ch.repaint();
			change_bowler = false;
			// The status message is shown only in quick matches or the second innings.
			if(quick_match==true || second_innings==true ){
				  ch.show_status_messege = true;
			}
		}
	}
