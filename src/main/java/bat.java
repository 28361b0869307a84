/*
 * Models one batsman. It keeps image tables and per-shot frame lists, slides the batsman sideways
 * before a shot, steps the shot animation each tick, and decides how a delivery leaves the bat.
 * init resets per-ball state and set_bat_type fixes the shot and its frames. update advances
 * frame, or x while no shot is set, and drives the runner counter. set_ball_direction turns the
 * frame reached, the pitch length and ch.b.check_x against x into a timing and a ch.b.hit_ball
 * call. Decisions go to ch.replayPara as text messages when not replaying, and to ch.main.send_msg
 * in a blue game; in a replay they are read back from the blue_ fields.
 */
import java.util.Vector;

class bat
{
	
	/**
	 * update skips all work while this is false; init sets it and destroy clears it.
	 */
	boolean active = true;
	cricketcanvas ch;
	/**
	 * Holds one of the shot or state codes below; init resets it to GUARD, set_bat_pitch may
	 * switch it to ADJUST_LINE, and set_bat_type stores the chosen shot here.
	 */
	short type = 0;
	/**
	 * Left edge the hit windows in set_ball_direction are measured from; sideways movement in
	 * update keeps it between about 54 and 110.
	 */
	short x = 86;
	short y = 0; 
	public static final short w=5;
	public static final short h=5;
	/**
	 * Shot and state codes kept in type. Codes 1 to 9 each select a frame list in set_bat_type,
	 * and the same number is sent in the "bt" message.
	 */
	public static final short GUARD = 0;
	public static final short ADJUST_LINE  = 10; 
	public static final short LEAVE = 11; 
	public static final short SQUARE_CUT=1;
	public static final short FRONTFOOT_DEFENCE = 5;
	public static final short BACKFOOT_DEFENCE = 2;
	public static final short PULLSHOT = 3;
	public static final short OFFDRIVE = 4;
	public static final short SWEEP = 6; 
	public static final short ADVOFFDRIVE  = 7;
	public static final short STRAIGHTDRIVE = 8; 
	public static final short	ADVONDRIVE  = 9;
	public static final short OUT = 12; 
	public static final short	WAIT = 13; 
	public static final short STAND = 14; 
	public static final short BACKFOOT_DEFENCE_FRAMES = 2; 
	public static final short FRONTFOOT_DEFENCE_FRAMES = 2; 
	public static final short LEAVE_FRAMES = 2; 
	/**
	 * Index into curr_frames. init sets it to -1 so the first update step lands on entry 0;
	 * set_ball_direction reads it as the frame at which the ball arrived.
	 */
	short frame = 0;
	short frame_ctr = 0;
	boolean bowled = false;
	/**
	 * Per-step sideways distance computed by set_bat_pitch from where the ball pitched, divided by
	 * the step count held in frame.
	 */
	short adjust_inc = 4;
	/**
	 * True once set_bat_type has picked a shot. It switches update from moving x to stepping the
	 * animation, and set_ball_direction from its no-shot branch to the shot tables.
	 */
	boolean setting_done = false;
	boolean ball_set = false;
	/**
	 * Set by update when frame has reached the last entry of curr_frames; the square cut uses it
	 * to tell early timing from a finished swing.
	 */
	boolean anim_done = false;

	/**
	 * Current runner animation step, with -1 meaning none; update advances it once every three
	 * ticks while runner_running is true.
	 */
	short runner_frame=-1;
	short run_x = 137;
	short  run_y = 95;
	short runnercoming_x = 38;
	short  runnercoming_y = 83;
	short runnergoing_x = 123;
	short  runnergoing_y = 27;
	boolean left,right;
	/**
	 * Two-entry tables, one entry per frame of the out animation whose image numbers are in the
	 * out array below.
	 */
	short []out_x = {2,3};
	short []out_y = {3,0};
	short []out_h = {74,77};
	short []out_w = {31,28};	
	short []runner_x = {-14,-14};
	short []runner_y = {4,4};
	short []runner_h = {84,84};
	short []runner_w = {47,47};
	/**
	 * Parallel tables of 45 entries; one index selects x, y, width and height of one image cell,
	 * and every frame number used in the shot lists of set_bat_type is below 45.
	 */
	short []batting_x = {0,34,65,94,122,150,177,212,262,296,330,367,0,29,57,88,119,150,182,215,245,
			293,325,361,0,51,91,140,171,203,252,287,324,363,0,27,58,90,125,158,204,228,252,296,
			330};
	short []batting_y = {0,0,0,0,0,0,0,0,0,0,2,0,76,77,77,77,89,76,75,78,80,82,82,88,146,152,
			154,152,151,159,162,159,158,168,226,227,233,229,229,229,226,226,233,0,0};
	short []batting_w = {34,31,29,28,28,27,35,50,34,34,37,29,29,28,31,31,27,32,33,30,44,32,36,35,
			51,40,49,31,32,49,28,37,29,30,27,31,32,35,33,46,24,24,28,34,37};
	short []batting_h = {76,77,74,77,89,76,75,78,80,82,79,82,70,68,75,77,64,76,76,81,82,75,76,79,
			80,81,67,77,73,67,71,70,74,74,93,75,81,82,89,84,79,77,78,82,79};
	/**
	 * Six image cells for the runner; runner_going picks cells 0 to 2 and runner_coming picks
	 * cells 3 to 5.
	 */
	short []runnerimg_x = {0,36,82,0,41,84};
	short []runnerimg_y = {0,0,0,82,72,71};
	short []runnerimg_w = {36,46,48,41,43,48};
	short []runnerimg_h = {82,72,71,80,82,81};
	
	short []runner_going = {0,1,2};
	short []runner_coming = {3,4,5};
	/**
	 * The coming table's length, two, bounds runner_frame in update, so the runner sequence has
	 * two steps before the run is resolved.
	 */
	short []runner_going_x = {-5,-1};
	short []runner_going_y = {1,-4};
	short []runner_coming_x = {-3,-9};
	short []runner_coming_y = {9,15};
	short []runner = {39,39};
	short []out = {23,24};
	
	/**
	 * Frame numbers and per-frame offsets of the chosen shot, all three of equal length. They stay
	 * null until the first set_bat_type, and init does not clear them.
	 */
	short []curr_frames;
	short []curr_x;
	short []curr_y;
	/**
	 * One of SHORT_PITCH, GOOD_LENGTH or FULL_LENGTH. init leaves it 0, which matches no case, so
	 * set_ball_direction then falls to its default branches.
	 */
	short ball_length;
	/**
	 * Recomputed in set_ball_direction from check_x, so any value held before that call is
	 * overwritten.
	 */
	short ball_side;
	/**
	 * Timing class derived in set_ball_direction from hit_frame, with different frame ranges for
	 * each shot.
	 */
	short timing;
	public static final short SHORT_PITCH=1;
	public static final short GOOD_LENGTH=2;
	public static final short FULL_LENGTH=3;	
	public static final short STRAIGHT=1;
	public static final short OFFSIDE=2;
	public static final short ONSIDE=3;
	public static final short GOOD_TIMING = 1;
	public static final short EARLY_TIMING=2;
	public static final short LATE_TIMING=3;

	/**
	 * Set for the two advanced drives, whose frame lists are longer than the other shots'.
	 */
	boolean advanced=false;
	boolean demo=false;

	/**
	 * While true, update counts ticks for the runner animation and resolves the run when the
	 * sequence ends.
	 */
	boolean runner_running=false;
	short	out_ctr=34;
	short	run_ctr=0;

	/**
	 * Set by the advanced drives when their random pick is 16 or more.
	 */
	boolean six_hit=false;

	boolean ai_can_run=false;
	/**
	 * Counts down the hinted sideways steps in update; init restarts it at 4, so a hinted move
	 * lasts four ticks.
	 */
	short adjust_ctr=4;
	/**
	 * Cleared by initrunner and set by update when the runner sequence ends and a batsman is
	 * marked out.
	 */
	boolean run_out;
	
	
	/**
	 * Stored copies of a shot and hit result. set_ball_direction copies them over the live fields
	 * in a replay, or in a blue game when stats.ai is 2, instead of using local state.
	 */
	short blue_type=0;
	short blue_timing=0;
	short blue_batframe=0;
	short blue_ballside=0;		
	short blue_balllength =0;
	boolean blue_setting_done=false;
	short blue_checkx=0;
	short blue_x=0;

	/**
	 * Five parallel vectors filled by addrun, one element per call in each, so all five always
	 * have the same length; init empties them together.
	 */
	Vector move_bat_frame = new Vector();
	Vector player1_y = new Vector();
	Vector player2_y = new Vector();
	Vector take_run = new Vector();
	Vector go_back = new Vector();


	/**
	 * Frame used for timing in set_ball_direction: the local frame, or blue_batframe when the
	 * result comes from a replay or the other side of a blue game.
	 */
	short hit_frame;
	
	short testing = 0;	
	boolean wait_for_batting;
	short wait_counter=0;	

	
	/**
	 * Appends one record across the five vectors. Each short is boxed as a Short, because a Vector
	 * holds objects only.
	 */
	public void addrun(short frame,short pl_1, short pl_2, short take,short goback){
		move_bat_frame.addElement (new Short(frame));
		player1_y.addElement (new Short(pl_1));
		player2_y.addElement (new Short(pl_2));
		take_run.addElement (new Short(take));
		go_back.addElement (new Short(goback));
	}
	
	/**
	 * Keeps the canvas; all game state this class reads or changes is reached through it.
	 */
	public bat(cricketcanvas ch){
		this.ch = ch;
	}
	
	
	/**
	 * Resets the batsman for a new ball at position (x, y), sets up the batting side's player data
	 * unless in net practice, and clears every per-ball flag and counter.
	 */
	void init(int x,int y)  {
		// The run vectors are kept only when a replay runs outside a blue game, so the recorded
		// data survives for that replay.
		if( ch.main.bluegame || !ch.replayFlag) {
			wait_for_batting = false;
			wait_counter = 0;
			move_bat_frame.removeAllElements();
			player1_y.removeAllElements();
			player2_y.removeAllElements();
			take_run.removeAllElements();
			go_back.removeAllElements();
		}
		
		
		// Runner fields live on the canvas and must be reset with the batsman's own state.
		initrunner();
		
		// Net practice skips team and batting-hand setup and keeps the earlier player data.
		if(!ch.stats.netpractise) {
			// stats.ai 1 loads players from your_team; stats.ai 2 loads them from opp_team.
			if(ch.stats.ai == 1) {
				if (ch.main.net_bat)
					ch.stats.select_players_from_14(ch.team[ch.your_team]);
				// A loaded game restores the saved batting order before getteamplayers reads the
				// team.
				if(ch.main.prefs.game_loaded)
					ch.stats.decide_sequence_as_saved();
					
				ch.stats.getteamplayers(ch.team[ch.your_team]);
				// When ch.bat_hand is false the hand follows the current batsman: 2 for
				// right-handed, 1 for left. set_bat_type mirrors shots when this is 1.
				if(!ch.bat_hand)			
					if(ch.stats.right_hand[ch.stats.curr_number])
						ch.stats.batsmen_hand = 2;
					else{	
						ch.stats.batsmen_hand = 1;
					}
			}
			else if( ch.stats.ai == 2) {
				if (ch.main.net_bat)
					ch.stats.select_players_from_14(ch.team[ch.your_team]);
				ch.stats.getteamplayers(ch.team[ch.opp_team]);
				if(!ch.bat_hand){
					if(ch.stats.right_hand[ch.stats.curr_number])
						ch.stats.batsmen_hand = 2;
					else
						ch.stats.batsmen_hand = 1;
				}
			}	
		}	
		anim_done = false;
  		// Coordinates arrive as int and are narrowed to short; values outside the short range
  		// would wrap.
  		this.x = (short)x; 
  		this.y = (short)y; 
 		type = GUARD;
 		ch.show_runner=false;
 		active = true;
		advanced=false;
		demo=false;
 		// With frame at -1 the first animation tick in update gives frame 0.
 		frame=-1;
 		frame_ctr = 0;
		setting_done = false; 
		ball_set = false; 
 		
		
		// Runner state is cleared so a run from the last ball cannot carry over into update.
		runner_frame=-1;
		runner_running=false;
 		right = false;
 		left = false;
 		ball_length = 0; 
 		ball_side = 0; 
 		timing = 0;
		out_ctr=34;
		run_ctr=0;

		six_hit=false;
		ai_can_run = false;
		adjust_ctr=4;
		// The blue_ copies are zeroed so a stale result from the previous ball is not applied in
		// set_ball_direction.
		blue_type=0;
		blue_timing=0;
		blue_ballside=0;
		blue_batframe=0;
		blue_checkx=0;
		blue_balllength =0;
		blue_x=0;
		hit_frame=0;
		testing=0;		
	}
	 
	/**
	 * Puts both runners back at their start positions and clears the take-run, go-back and run-out
	 * flags for a new ball.
	 */
	public void initrunner(){
	 	
	 	ch.start_x = 8;
		ch.start_y = 2;
		ch.end_x = 24;
		ch.end_y = 40;
		ch.player1_y=3;
		ch.player2_y=38;	
		
		ch.go_back = false;
		ch.runs_taken=0;
		ch.take_run = false;
		// Starts each ball with safe true and run_out false.
		ch.safe = true;
		run_out=false;
	}
	
	/**
	 * Works out a sideways step for a ball on a good line once ch.b.ball_state is 3. frame holds
	 * the step count and must be set before the division that uses it. Example: pitch x 86 with
	 * bowled_seq gives frame 3 and adjust_inc (86+10-81)/3 = 5.
	 */
	public void set_bat_pitch(){	
		if(ch.b.ball_state== 3 && ch.b.bowl_line.equals("good_line")){
			// Pitch x from 81 up to 94 lies in the middle band; this band changes state only when
			// bowled_seq is set.
			if(ch.b.ball_pitch_x>=81 && ch.b.ball_pitch_x<(81 + 14)){
				if(ch.b.bowled_seq){
					frame = 3;
					adjust_inc = (short) ((ch.b.ball_pitch_x+10-81)/frame);
					type = ADJUST_LINE;
				}
			}
			else{
				
				// Outside that band four steps are used. A front-foot ball at pitch x 101 gives
				// (101-81)/4 = 5; a back-foot ball at 121 gives (121-20-81)/4 = 5. A pitch left of
				// 81 gives a negative step, since integer division truncates toward zero.
				frame = 4;
				// If bowl is neither value, frame is still set to 4 but type and adjust_inc stay
				// as they were.
				if(ch.b.bowl.equals("front_foot")){
					adjust_inc = (short) ((ch.b.ball_pitch_x - 81)/frame);
					type = ADJUST_LINE;
				}			
				else if(ch.b.bowl.equals("back_foot")){
					adjust_inc = (short) ((ch.b.ball_pitch_x-20-81)/frame);
					type = ADJUST_LINE;
				}					
			}
		}
	}

	/**
	 * Fixes the chosen shot: mirrors it for a left-handed user batsman, records or sends it, then
	 * loads the matching frame list and offsets into curr_frames, curr_x and curr_y.
	 */
	public void set_bat_type(int type){
		setting_done = true;
		// mirror the leg side and off side shots for this batting hand
		if(ch.stats.ai== 1){
			// Only the side-specific pairs swap: square cut with pull, off drive with sweep, and
			// the two advanced drives. Defences and the straight drive are the same for both
			// hands.
			if(ch.stats.batsmen_hand == 1){
				if(type == SQUARE_CUT){
					type = PULLSHOT;
				}
				else if(type == PULLSHOT){
					type = SQUARE_CUT;
				}
				else if(type== OFFDRIVE){
					type = SWEEP;
				}
				else if(type== SWEEP){
					type = OFFDRIVE;
				}
				else if(type== ADVOFFDRIVE){
					type = ADVONDRIVE;
				}
				else if(type== ADVONDRIVE){
					type = ADVOFFDRIVE;
				}										
			}
		}
		//For Blueteam game send messages
		if(ch.main.bluegame){
			if(ch.stats.ai== 1){
				// The "bt" message carries the already mirrored shot code, the ball's blue_frame
				// and the current x, each followed by "|".
				ch.main.send_msg("bt " + ""+type +"|"+ch.b.blue_frame + "|" +x + "|");
			}
		}		
		if(!ch.replayFlag) {			
			// The same "bt" text goes to the replay list unless a replay is running, so a replay
			// receives the mirrored code.
			ch.replayPara.addElement("bt " + ""+type +"|"+ch.b.blue_frame + "|" +x + "|");
		System.out.println("HERE HERE HERE");
		}					
		
		// The parameter shadows the field; only this line stores the chosen code in the field. A
		// code outside 1 to 9 matches no branch below, and curr_frames keeps the previous shot's
		// list.
		this.type = (short)type;
		if(type == SQUARE_CUT){
			
			// Each shot builds fresh arrays on every call: frame numbers index the batting tables,
			// and the x and y arrays give the offset to use at the same position.
			short square_cut[] = {5,6,7,8};
			short square_cut_x[] = {0,-5,-21,-2};
			short square_cut_y[] = {4,2,1,-1};
			curr_frames = square_cut;
			curr_x = square_cut_x;
			curr_y = square_cut_y;			
		}
		else if(type == BACKFOOT_DEFENCE){
			short backfoot_defence[] = {41,42};
			short backfoot_defence_x[] = {4,7};
			short backfoot_defence_y[] = {-1,0};
			
			curr_frames = backfoot_defence;
			curr_x = backfoot_defence_x;
			curr_y = backfoot_defence_y;
		}
		else if(type == PULLSHOT){
			short pullshot[] = {22,23,24,25};
			short pullshot_x[] = {-6,-3,-2,-10};
			short pullshot_y[] = {2,1,-1,-1};
	
			curr_frames = pullshot;
			curr_x = pullshot_x;
			curr_y = pullshot_y;
		}
		else if(type == OFFDRIVE){
			short offdrive[] = {14,15,17,18,19};
			short offdrive_x[] = {-9,-13,-14,-17,-17};
			short offdrive_y[] = {1,2,4,6,1};
			curr_frames = offdrive;
			curr_x = offdrive_x;
			curr_y = offdrive_y;			
			
		}
		else if(type == FRONTFOOT_DEFENCE){
			short frontfoot_defence[] = {12,13};
			short frontfoot_defence_x[] = {-2,-6};
			short frontfoot_defence_y[] = {2,12};
		
			
			curr_frames = frontfoot_defence;
			curr_x = frontfoot_defence_x;
			curr_y = frontfoot_defence_y;
		}
		else if(type == SWEEP){
			short sweep[] = {36,37,26,16,29};
			short sweep_x[] = {-1,-8,-26,-3,-2};
			short sweep_y[] = {0,0,15,18,15};
			curr_frames = sweep;
			curr_x = sweep_x;
			curr_y = sweep_y;
		}
		else if(type == ADVOFFDRIVE){
			short advoffdrive[] = {1,2,3,14,15,17,19,4};
		
			short advoffdrive_x[] = {-3,-5,-9,-12,-13,-17,-22,-20};
			short advoffdrive_y[] = {-1,5,2,2,3,6,0,-11};

			// Both advanced drives set this flag; the other shots leave it as init set it.
			advanced=true;
			curr_frames = advoffdrive;
			curr_x = advoffdrive_x;
			curr_y = advoffdrive_y;			

		}
		else if(type == STRAIGHTDRIVE){
			short striaghtdrive[] = {33,35,32,40};
			short striaghtdrive_x[] = {-4,-7,-6,-3};
			short striaghtdrive_y[] = {-1,3,7,2};
			curr_frames = striaghtdrive;
			curr_x = striaghtdrive_x;
			curr_y = striaghtdrive_y;
		}
		else if(type == ADVONDRIVE){
			short advondrive[] = {27,28,31,30,34};
			short advondrive_x[] = {-5,-8,-14,-9,-5};
			short advondrive_y[] = {0,7,9,10,0};
			advanced=true;			
			curr_frames = advondrive;
			curr_x = advondrive_x;
			curr_y = advondrive_y;
		}												
		
	}

	/**
	 * Called once per tick. With a shot chosen it steps the animation; otherwise it slides x for
	 * hints or for the user's keys. In both cases it then advances the runner and resolves the
	 * run.
	 */
	void update(){

		if(active){//NOTE:active = if the bat is visible or not
			if(setting_done){
				if(curr_frames != null){
					// Example: the 4-frame square cut goes from frame -1 through 0, 1, 2 and 3
					// over four ticks, and the fifth tick sets anim_done while frame stays 3.
					if (frame < (curr_frames.length-1))
						frame++;
					else{
						anim_done = true;
						
					}
				}									
			}
			else{
				
				// adjust_ctr keeps track of the movement of bat
				if(ch.hints ||  (ch.stats.ai==2 && !ch.hints)) {
					if(ch.b.move ) {
						if(!ch.replayFlag) {
							// Moves by bat_xinc each tick and clears ch.b.move after four steps;
							// this branch records the new x, while the manual branches below
							// record x before the step.
							x = (short)(x-ch.b.bat_xinc);
							adjust_ctr--;		
							if(adjust_ctr<=0)
								ch.b.move = false;			
							ch.replayPara.addElement("bl " + x + "|");
						}
					}
				}
				
				// Manual movement applies only without hints and when the user bats (stats.ai 1).
				// Each set flag moves x by 2 per tick until a limit, then the branch clears the
				// flag.
				if(!ch.hints) {
					if(ch.stats.ai== 1){
						// A right-handed batsman (hand 2) moves left to lower x and right to
						// higher x; the else branch below swaps the two for a left-handed batsman.
						if(ch.stats.batsmen_hand == 2){
							if(left){
								// Starting from an even x such as 86, steps go 56 then 54, and 54
								// fails the test; the lower stop is 54.
								if(x >55){
									if(ch.main.bluegame){
										ch.main.send_msg("bl " + x + "|");
									}
									if(!ch.replayFlag) {			
										ch.replayPara.addElement("bl " + x + "|");
									}
									x=(short)(x-2);
								}
								else{
									left=false;
								}
							}
							else if(right){
								// From an even x the last step goes from 108 to 110, and 110 fails
								// the test; 110 is the upper stop.
								if(x <110){
									if(ch.main.bluegame){
										ch.main.send_msg("bl " + x + "|");
									}
									if(!ch.replayFlag) {			
										ch.replayPara.addElement("bl " + x + "|");
									}
									x=(short)(x+2);
								}
								else{
									right=false;
								}		
							}						
						}
						else{
							if (right){
								if(x >55){
									if(ch.main.bluegame){
										ch.main.send_msg("bl " + x + "|");
									}
									if(!ch.replayFlag) {			
										ch.replayPara.addElement("bl " + x + "|");
									}         
									x=(short)(x-2);        
								}        
								else{	
										right=false;        
								}        
							}
							else if(left){
								if(x < 110){
									if(ch.main.bluegame){
										ch.main.send_msg("bl " + x + "|");
									}
									if(!ch.replayFlag) {			
										ch.replayPara.addElement("bl " + x + "|");
									}       
									x=(short)(x+2);         
								}         
								else{	
									left=false;      
								}                        	
							}
							
						}
					}
				}
			}
			// The runner advances once every three ticks. runner_frame goes -1 to 0 on tick 3 and
			// 0 to 1 on tick 6, and on tick 9 the sequence ends and the run is resolved.
			if(runner_running){
		
				run_ctr++;
				if(run_ctr==3){
					run_ctr = 0;
					if(runner_frame < (runner_coming_x.length-1)){
						runner_frame = (short)(runner_frame+1);
					}
					else{
						// At the end the ball, the batsman's runs and the bowler's runs are all
						// credited with runs_taken before the out is decided.
						runner_frame = -1;
						ch.stats.update_balls_faced();
						ch.stats.update_batsman_runs(ch.runs_taken, true);
						ch.stats.update_bowler_runs(ch.runs_taken);
						
						// The out batsman depends on the parity of runs_taken and on take_run or
						// go_back. Odd with take_run: the current batsman. Odd otherwise: the
						// other one of stats.zero and stats.one, who then becomes curr_number.
						// Even reverses this. Every branch marks a run out.
						if(ch.runs_taken % 2 != 0){
							if(ch.take_run || ch.go_back){
								
								if(ch.take_run){	
									ch.take_run=false;
									ch.go_back = false;
									runner_running = false;
									// Marks the batsman out, records "R" as the last out and its
									// detail, and sets pop_up on the ball.
									ch.stats.out[ch.stats.curr_number]=true;
										ch.stats.out_nature[ch.stats.curr_number]= 3;
										ch.stats.last_out = "R";
										ch.stats.batsman_out();							
										ch.b.pop_up = true;									
										// The hat-trick counter is cleared on every path here
										// except when the delivery was a no-ball.
										if(!ch.b.no_ball){
										ch.stats.hattrick_ctr=0;
										}
										ch.stats.out_detail = "R";
								}	
								else if(ch.go_back){
									ch.take_run=false;
									ch.go_back = false;
									runner_running = false;
									// curr_number is first switched to the other batsman so
									// batsman_out acts on that index.
									if(ch.stats.curr_number == ch.stats.zero){	
										ch.stats.curr_number = ch.stats.one;
										ch.stats.out[ch.stats.one]=true;
										ch.stats.out_nature[ch.stats.one]= 3;
										ch.stats.last_out = "R";
										ch.stats.batsman_out();							
										ch.b.pop_up = true;									
										if(!ch.b.no_ball){
										ch.stats.hattrick_ctr=0;
										}
										ch.stats.out_detail = "R";
									}
									else{
										ch.stats.curr_number = ch.stats.zero;
										ch.stats.out[ch.stats.zero]=true;
										ch.stats.out_nature[ch.stats.zero]= 3;
										ch.stats.last_out = "R";
										ch.stats.batsman_out();							
										ch.b.pop_up = true;									
										if(!ch.b.no_ball){
										ch.stats.hattrick_ctr=0;
										}
										
										ch.stats.out_detail = "R";	
									}
									
								}	
							}
							else{
								ch.take_run=false;
								ch.go_back = false;
								runner_running = false;
								if(ch.stats.curr_number == ch.stats.zero){	
									ch.stats.curr_number = ch.stats.one;
									ch.stats.out[ch.stats.one]=true;
									ch.stats.out_nature[ch.stats.one]= 3;
									ch.stats.last_out = "R";
									ch.stats.batsman_out();							
									ch.b.pop_up = true;									
									if(!ch.b.no_ball){
									ch.stats.hattrick_ctr=0;
									}
									ch.stats.out_detail = "R";
								}
								else{
									ch.stats.curr_number = ch.stats.zero;
									ch.stats.out[ch.stats.zero]=true;
									ch.stats.out_nature[ch.stats.zero]= 3;
									ch.stats.last_out = "R";
									ch.stats.batsman_out();							
									ch.b.pop_up = true;									
									if(!ch.b.no_ball){
									ch.stats.hattrick_ctr=0;
									}
									ch.stats.out_detail = "R";
								}
							}
							// Every ending of the sequence moves the ball to state 15 and sets
							// run_out, whichever batsman was marked.
							ch.b.ball_state = 15;
							ch.b.tmp_bool=true;
							run_out=true;
						}
						else{
							if(ch.take_run || ch.go_back){
								
								if(ch.take_run){	
									ch.take_run=false;
									ch.go_back = false;
									runner_running = false;
									if(ch.stats.curr_number == ch.stats.zero){	
										ch.stats.curr_number = ch.stats.one;
										ch.stats.out[ch.stats.one]=true;
										ch.stats.out_nature[ch.stats.one]= 3;
										ch.stats.last_out = "R";
										ch.stats.batsman_out();							
										ch.b.pop_up = true;									
										if(!ch.b.no_ball){
										ch.stats.hattrick_ctr=0;
										}
										ch.stats.out_detail = "R";
									}
									else{
										ch.stats.curr_number = ch.stats.zero;
										ch.stats.out[ch.stats.zero]=true;
										ch.stats.out_nature[ch.stats.zero]= 3;
										ch.stats.last_out = "R";
										ch.stats.batsman_out();							
										ch.b.pop_up = true;									
										if(!ch.b.no_ball){
										ch.stats.hattrick_ctr=0;
										}
										ch.stats.out_detail = "R";	
									}
										
								}	
								else if(ch.go_back){
									
									ch.take_run=false;
									ch.go_back = false;
									runner_running = false;
									ch.stats.out[ch.stats.curr_number]=true;
										ch.stats.out_nature[ch.stats.curr_number]= 3;
										ch.stats.last_out = "R";
										ch.stats.batsman_out();							
										ch.b.pop_up = true;									
										if(!ch.b.no_ball){
										ch.stats.hattrick_ctr=0;
										}
										
										ch.stats.out_detail = "R";
															
								}								
							}
							else if(ch.take_run == false && ch.go_back == false){
								ch.take_run=false;
								ch.go_back = false;
								runner_running = false;
								ch.stats.out[ch.stats.curr_number]=true;
								ch.stats.out_nature[ch.stats.curr_number]= 3;
								ch.stats.last_out = "R";
								ch.stats.batsman_out();							
								ch.b.pop_up = true;									
								if(!ch.b.no_ball){
								ch.stats.hattrick_ctr=0;
								}
								
								ch.stats.out_detail = "R";
								
							}
							// Same ending as the odd case: ball state 15, tmp_bool and run_out
							// set.
							ch.b.ball_state = 15;
							ch.b.tmp_bool=true;
							run_out=true;							
						}
					}
				}
			}		
		}
	}

	/**
	 * Decides how the ball leaves the bat. It first brings in the shot and ball data, from the
	 * blue_ fields or from local state, and records it. It then classifies the side from check_x
	 * and, for a chosen shot, picks a timing from hit_frame and calls hit_ball when check_x lies
	 * inside a window tied to length, side and timing.
	 */
	public void set_ball_direction(){
		
		ball_set = true;
		if(ch.main.bluegame){
			if(ch.stats.ai== 2){
				// In a blue game where stats.ai is 2, the other side's result replaces the local
				// shot, frame, side, length, ball check_x and x.
				hit_frame = blue_batframe;
				ball_side = blue_ballside;		
				ball_length = blue_balllength;
				ch.b.check_x = blue_checkx;
				x = blue_x;
				type = blue_type;
				setting_done = blue_setting_done;
			}
			else{
				// The batting side in a blue game sends "bd" with frame, side, check_x, length, x,
				// and 1 or 0 for setting_done.
				hit_frame = frame;
				int temp = 0; 
				if(setting_done)
					temp = 1;
				ch.main.send_msg("bd " + frame +"|"+ball_side+"|"+ch.b.check_x+"|"+ball_length+"|" +x + "|"+temp+"|");
			}
		}
		if(ch.replayFlag) {
			// In a replay the stored values replace live state and frame is set too, so the shot
			// tables below see the recorded hit frame.
			hit_frame = blue_batframe;			
			frame = hit_frame;
			ball_side = blue_ballside;		
			ball_length = blue_balllength;
			ch.b.check_x = blue_checkx;
			x = blue_x;
			type = blue_type;
			setting_done = blue_setting_done;
			System.out.println("Frame REply :"+hit_frame + " temp:"+setting_done);
		}					
		else {
			hit_frame = frame;
			int temp = 0; 
			if(setting_done)
				temp = 1;			
			// Outside a replay the same "bd" fields are appended to the replay list, including in
			// blue games where stats.ai is 2.
			ch.replayPara.addElement("bd " + frame +"|"+ball_side+"|"+ch.b.check_x+"|"+ball_length+"|" +x +"|"+temp+"|");
		}	


		// The three tests cover every check_x, so ball_side always ends as one value. Example with
		// x 86: check_x 84 to 103 is STRAIGHT, 83 or less OFFSIDE, 104 or more ONSIDE. Any
		// incoming ball_side is overwritten here.
		if(ch.b.check_x >= x-2 && ch.b.check_x < x+18)
			ball_side = bat.STRAIGHT;
		else if(ch.b.check_x <x-2){
			ball_side = bat.OFFSIDE;		
		}
		else if(ch.b.check_x >= x+18){
			ball_side = bat.ONSIDE;
		}	
		
		// Set on most paths, some of which also call hit_ball. At the end it decides only whether
		// a blue game sends "nm dummy|"; the replay list gets that message either way.
		boolean nothing_happened=false;
		if(setting_done){

			switch(type){
				case SQUARE_CUT:
					// Outside blue games hit_frame is refreshed from frame; in a blue game it
					// keeps the value set above.
					if(!ch.main.bluegame)
						hit_frame = frame;					
					// Square cut timing: frames 1 or 2 are good, 0 or below late, and 3 early only
					// while anim_done is false. Frame 3 after anim_done matches none, so timing
					// keeps its old value and may fall to a default case.
					if(hit_frame ==1 || hit_frame==2 ){
						timing = bat.GOOD_TIMING;					
					}
					else{
						if(hit_frame<=0){
							timing = bat.LATE_TIMING;
						}	
						else if(hit_frame == 3 && anim_done == false){
							timing = bat.EARLY_TIMING;
						}		
					}
					
					switch(ball_length){
						case  SHORT_PITCH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:	
											// Contact window check_x from x+11 to x+26; with x 86
											// that is 97 to 112, and only the part at or below
											// x+17 is also STRAIGHT.
											if(ch.b.check_x >=x+11 && ch.b.check_x <= x+26){
												ch.b.hit_ball(x-11,y+90,4,true);										
											}	
											else if(ch.b.check_x <x+11){
												// Below the window the ball's check_x and y are
												// pinned to a point relative to the bat before
												// hit_ball, so the result does not depend on where
												// it arrived.
												ch.b.check_x = (short)(x+1);
												ch.b.y = (short)(y+24);
												ch.b.hit_ball(x-9,y+80,3,false);										
											}
											
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >=x+11 && ch.b.check_x <= x+26){
												ch.b.hit_ball(x-11,y+90,4,true);										
											}	
											
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >=x+11 && ch.b.check_x <= x+26){
												ch.b.hit_ball(x-11,y+90,4,true);										
											}	
											else if(ch.b.check_x <x+11){
												ch.b.check_x = (short)(x+1);
												ch.b.y = (short)(y+24);
												ch.b.hit_ball(x-9,y+80,3,false);										
											}
											
											nothing_happened=true;
										break;
										default:
											nothing_happened=true;
										break;
									}										
								break;
								
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
											// OFFSIDE already means check_x below x-2, so this
											// test leaves the window x-26 to x-3.
											if(ch.b.check_x>=x-26){
												ch.b.check_x = (short)(x-19);
												ch.b.y = (short)(y+29);
												ch.b.hit_ball(0,20,1,200);										
												
											}	
											else
												nothing_happened=true;
										break;	
										case EARLY_TIMING:
											nothing_happened=true;
										break;	
										case LATE_TIMING:

											if(ch.b.check_x>=x-26){
												ch.b.check_x = (short)(x-19);
												ch.b.y = (short)(y+29);
												// Late timing adds a random amount: a pick of 2
												// gives 200 + 3*10 = 230 as the last argument,
												// against a fixed 200 for good timing.
												int rand  = ch.randomInt(5);
												ch.b.hit_ball(20,20,1,200+(rand+1)*10);										
												
											}	
											else
												nothing_happened=true;
										break;
										default:
											nothing_happened=true;
										break;
									}										
								break;
								case  bat.ONSIDE:	
									nothing_happened=true;																				
								break;	
								default:
									nothing_happened=true;
								break;
							}
						break;
						case  GOOD_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
									case GOOD_TIMING:
										if(ch.b.check_x >=x+5 && ch.b.check_x <= x+22){
											ch.b.hit_ball(x-4,y+90,2,true);										
										}	
										
										nothing_happened=true;
									break;	
									case EARLY_TIMING:
										if(ch.b.check_x >=x+5 && ch.b.check_x <= x+22){
											ch.b.hit_ball(x-4,y+90,2,true);										
										}	
										
										nothing_happened=true;
									break;	
									case LATE_TIMING:
										if(ch.b.check_x >=x+5 && ch.b.check_x <= x+22){
											ch.b.hit_ball(x-4,y+90,2,true);										
										}	
										
										nothing_happened=true;
									break;	
									default:
										nothing_happened=true;
									break;
								}																		
								break;
								
								case  bat.OFFSIDE:
								case  bat.ONSIDE:
									nothing_happened=true;
								break;
								default:
									nothing_happened=true;
								break;
							}
						break;
						case  FULL_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >=x+5 && ch.b.check_x <= x+22){
												ch.b.hit_ball(x-4,y+90,2,true);										
											}	
											
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >=x+5 && ch.b.check_x <= x+22){
												ch.b.hit_ball(x-4,y+90,2,true);										
											}
											
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >=x+5 && ch.b.check_x <= x+22){
												ch.b.hit_ball(x-4,y+90,2,true);										
											}
											
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.OFFSIDE:
								case  bat.ONSIDE:
									nothing_happened=true;
								break;	
								default:
									nothing_happened=true;
								break;
							}
						break;
						
						default:
							nothing_happened=true;
						break;	
					}			
				break;
				// The backfoot defence sets no timing and ignores hit_frame; it sends and records
				// "nm dummy|" before choosing any outcome.
				case BACKFOOT_DEFENCE:
					if(ch.main.bluegame){
						if(ch.stats.ai== 1){
							ch.main.send_msg("nm dummy|");
						}
					}										
					if(!ch.replayFlag) {			
						ch.replayPara.addElement("nm dummy|");
					}	
					
					switch(ball_length){
						case  SHORT_PITCH:
							switch(ball_side){
								case  bat.STRAIGHT:
									// Two windows: x+10 to x+19 pins the ball at x+14 before the
									// call; above that, up to x+27, the call is made without
									// pinning.
									if(ch.b.check_x >=x+10 && ch.b.check_x <= x+19){
										ch.b.check_x = (short)(x+14);
										ch.b.y = (short)(y+28);
										ch.b.hit_ball(x+18,y+90,2,false);
									}
									else if(ch.b.check_x >x+19 && ch.b.check_x <= x+27){
										ch.b.hit_ball(x+34,y+80,2,true);										
									}																										
								break;
								case  bat.OFFSIDE:
								case  bat.ONSIDE:
									nothing_happened=true;
								break;
								default:
									nothing_happened=true;
								break;
							}
						break;
						case  GOOD_LENGTH:
						case  FULL_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									if(ch.b.check_x >=x+6 && ch.b.check_x <= x+22){
										ch.b.hit_ball(x-4,y+90,2,true);										
									}
									
									nothing_happened=true;
								break;
								case  bat.OFFSIDE:
								case  bat.ONSIDE:
									nothing_happened=true;
								break;	
								default:
									nothing_happened=true;
								break;
							}
						break;
						default:
							nothing_happened=true;
						break;
					}				
				break;
				case PULLSHOT:
					if(!ch.main.bluegame)
						hit_frame = frame;					
					// Pull timing: frame 1 is good, 0 or below late, 2 or more early; every frame
					// falls into one of these.
					if(hit_frame == 1){
						timing = bat.GOOD_TIMING;					
					}
					else if(hit_frame <=0){
						timing = bat.LATE_TIMING;
					}	
					else if(hit_frame>=2){
						timing = bat.EARLY_TIMING;
					}							
					
					switch(ball_length){
						case  SHORT_PITCH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
											// Good or late timing on a short straight ball always
											// hits, with no check_x window; the ball is pinned at
											// x+9 and made to rise for its first bounce.
											ch.b.check_x = (short)(x+9);
											ch.b.y = (short)(y+20);
											ch.b.rise_for_first_bounce = true;				
											int rand  = ch.randomInt(20);
											ch.b.hit_ball(0,20,2,450+(rand+1)*10);										
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >=x && ch.b.check_x <= x+13){
												ch.b.hit_ball(x+30,y+90,4,true);										
											}																					
											
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											ch.b.check_x = (short)(x+9);
											ch.b.y = (short)(y+20);
											ch.b.rise_for_first_bounce = true;						
											rand  = ch.randomInt(10);
											ch.b.hit_ball(0,20,4,400+(rand+1)*10);										
											
										break;	
										default:
											nothing_happened=true;
										break;
			 
									}
								break;
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
											// The test means check_x of at least x-10; with
											// OFFSIDE that gives x-10 to x-3.
											if(ch.b.check_x+5 >=x-5){
												ch.b.check_x = (short)(x+4);
												ch.b.y = (short)(y+21);
												ch.b.rise_for_first_bounce = true;	
												int rand  = ch.randomInt(10);
												ch.b.hit_ball(30,30,4,350+(rand+1)*10);										
												
											}	
											else
												nothing_happened=true;
										break;	
										case EARLY_TIMING:
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x+5 >=x-5){
												ch.b.check_x = (short)(x-4);
												ch.b.y = (short)(y+21);
												ch.b.hit_ball(70,20,1,50);										
												
											}	
											else
												nothing_happened=true;
										break;
										default:
											nothing_happened=true;
										break;
									}	
								break;
								case  bat.ONSIDE:
									switch(timing){
										case GOOD_TIMING:
											// ONSIDE means check_x of at least x+18, so this test
											// gives the window x+18 to x+40.
											if(ch.b.check_x <=x+40){
												ch.b.check_x = (short)(x+36);
												ch.b.y = (short)(y+6);
												ch.b.rise_for_first_bounce = true;				
												int rand  = ch.randomInt(20);
												ch.b.hit_ball(20,20,2,450+(rand+1)*10);										
												
											}		
											else
												nothing_happened=true;
										break;	
										case EARLY_TIMING:
											nothing_happened=true;
										break;	
										case LATE_TIMING:

											if(ch.b.check_x <=x+40){
												ch.b.check_x = (short)(x+36);
												ch.b.y = (short)(y+6);
												ch.b.rise_for_first_bounce = true;				
												int rand  = ch.randomInt(10);
												ch.b.hit_ball(0,20,4,550+(rand+1)*10);										
												
											}	
											else
												nothing_happened=true;
										break;
										default:
											nothing_happened=true;
										break;
									}									
								break;
								default:
									nothing_happened=true;
								break;
							}
						break;
						case  GOOD_LENGTH:
						case  FULL_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
										case EARLY_TIMING:
										case LATE_TIMING:
											// Good, early and late timing share one window, x to
											// x+20, for a pitched-up straight ball.
											if(ch.b.check_x >=x && ch.b.check_x <= x+20){
												ch.b.hit_ball(x-4,y+90,2,true);										
												
											}	
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;	
								case  bat.OFFSIDE:
								case  bat.ONSIDE:
									nothing_happened=true;
								break;		
								default:
									nothing_happened=true;
								break;
							}
						break;
						default:
							nothing_happened=true;
						break;
					}
				break;
									
				case OFFDRIVE:
					if(!ch.main.bluegame)
						hit_frame = frame;					
					// Off drive timing: frames 1 to 3 are good, 0 or below late, 4 or more early.
					if(hit_frame == 1 || hit_frame ==2 || hit_frame ==3){
						timing = bat.GOOD_TIMING;					
					}
					else if(hit_frame <=0){
						timing = bat.LATE_TIMING;
					}
					else if(hit_frame>=4){
						timing = bat.EARLY_TIMING;
					}				
					
					switch(ball_length){
						case  SHORT_PITCH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
											// Combined with STRAIGHT (x-2 to x+17) this window is
											// x-2 to x+10.
											if(ch.b.check_x >=x-6 && ch.b.check_x <= x+10 ){
												ch.b.hit_ball(x+7,y+88,3,true);										
												
											}	
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
										case LATE_TIMING:																					
										
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
										// Off-side window x-17 to x-8 for all three lengths; the
										// pinned y grows with length: y+46 here, y+56 for good
										// length, y+66 for full.
										if(ch.b.check_x >=x-17 && ch.b.check_x <= x-8){														
											ch.b.check_x = (short)(x-12);
											ch.b.y = (short)(y+46);
											// Here the random part is (rand+1)*10, while the
											// good-length and full-length branches use rand*10.
											int rand  = ch.randomInt(5);
											ch.b.hit_ball(0,20,3,100+(rand+1)*10);										
											
										}	
										else
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
										case LATE_TIMING:	
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}									
								break;
								case  bat.ONSIDE:
									nothing_happened=true;
								break;	
								default:
									nothing_happened=true;
								break;
							}
						break;
						case  GOOD_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8 ){
												ch.b.hit_ball(x+12,y+88,3,true);										
												
											}	
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8 ){
												ch.b.hit_ball(x+12,y+88,3,true);										
												
											}
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8 ){	
												ch.b.hit_ball(x+12,y+88,3,true);
												
												nothing_happened=true;
											}	
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
										if(ch.b.check_x >=x-17 && ch.b.check_x <= x-8){ 
											ch.b.check_x = (short)(x-14);
											ch.b.y = (short)(y+56);
											int rand  = ch.randomInt(3);
											ch.b.hit_ball(30,30,3,100+rand*10); 
										} 
										else
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
										case LATE_TIMING:
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}										
								break;
								case  bat.ONSIDE:
									nothing_happened=true;
								break;	
								default:
									nothing_happened=true;
								break;
							}
						break;

						case  FULL_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8 ){
												ch.b.hit_ball(x+12,y+88,3,true);	
												
												nothing_happened=true;
											}	
											
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8 ){
												ch.b.hit_ball(x+12,y+88,3,true);										
												
											}
											
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8 ){
												ch.b.hit_ball(x+12,y+88,3,true);										
												
											}
											
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
										if(ch.b.check_x >=x-17 && ch.b.check_x <= x-8){ 
											ch.b.check_x = (short)(x-16);
											ch.b.y = (short)(y+66);
											int rand  = ch.randomInt(3);
											ch.b.hit_ball(60,20,3,100+rand*10); 
										} 	
										else
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
										case LATE_TIMING:
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.ONSIDE:
									nothing_happened=true;
								break;	
								default:
									nothing_happened=true;
								break;
							}
						break;
						default:
							nothing_happened=true;
						break;
					}				
				break;
				
				
				case FRONTFOOT_DEFENCE:
					if(!ch.main.bluegame)
						hit_frame = frame;					
					// Front-foot defence timing: frame 1 is good, 0 or below late, and any other
					// frame early.
					if(hit_frame == 1){
						timing = bat.GOOD_TIMING;										
					}
					else if(hit_frame <=0){
						timing = bat.LATE_TIMING;
					}	
					else{
						timing = bat.EARLY_TIMING;
					}							
					
					// The front-foot defence sends and records "nm dummy|" after fixing its timing
					// and before its outcome switch.
					if(ch.main.bluegame){
						if(ch.stats.ai== 1){
							ch.main.send_msg("nm dummy|");
						}
					}										
					if(!ch.replayFlag) {			
						ch.replayPara.addElement("nm dummy|");
					}	
					
					switch(ball_length){
						case  SHORT_PITCH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
										case EARLY_TIMING:
											// Good and early timing share one window, x-1 to x+17,
											// and late timing uses the same window.
											if(ch.b.check_x >=x-1 && ch.b.check_x <= x+17){
												ch.b.hit_ball(x+7,y+90,3,false);
											}
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >=x-1 && ch.b.check_x <= x+17){
												ch.b.hit_ball(x+7,y+90,3,false);
											}
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.OFFSIDE:
								case  bat.ONSIDE:
									nothing_happened=true;
								break;
								default:
									nothing_happened=true;
								break;
							}
						break;
			
						case  GOOD_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
										case EARLY_TIMING:
											// Two windows: x-6 to x+3 pins the ball at x-1 and
											// y+59; x+4 to x+15 hits from the bat's right side
											// without pinning. Late timing never hits on this
											// length.
											if(ch.b.check_x>=x-6 && ch.b.check_x<=x+3){
												ch.b.check_x = (short)(x-1);
												ch.b.y = (short)(y+59);												
												ch.b.hit_ball(x-5,y+93,3,false);											
											}	
											else if(ch.b.check_x >x+3 && ch.b.check_x <= x+15){ 
												ch.b.hit_ball(x+15,y+90,3,false);
											}	
											else
												nothing_happened=true;
										break;	
										case LATE_TIMING:
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;	
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
										case EARLY_TIMING:
											if(ch.b.check_x>=x-6 && ch.b.check_x<=x+3){
												ch.b.check_x = (short)(x-1);
												ch.b.y = (short)(y+59);												
												ch.b.hit_ball(x-5,y+93,3,false);											
											}	
											else if(ch.b.check_x >x+3 && ch.b.check_x <= x+15){ 
												ch.b.hit_ball(x+15,y+90,3,false);
											}	
											
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.ONSIDE:
									switch(timing){
										case GOOD_TIMING:
										case EARLY_TIMING:
											if(ch.b.check_x>=x-6 && ch.b.check_x<=x+3){
												ch.b.check_x = (short)(x-1);
												ch.b.y = (short)(y+59);												
												ch.b.hit_ball(x-5,y+93,3,false);											
											}	
											else if(ch.b.check_x >x+3 && ch.b.check_x <= x+15){ 
												ch.b.hit_ball(x+15,y+90,3,false);
											}	
											
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								default:
									nothing_happened=true;
								break;
							}
						break;			
						case  FULL_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
								case  bat.OFFSIDE:
								case  bat.ONSIDE:
									switch(timing){
										case GOOD_TIMING:
										case EARLY_TIMING:
											// A full ball uses the same windows for all three
											// sides, but pins at x+1 and y+65.
											if(ch.b.check_x>=x-6 && ch.b.check_x<=x+3){
												ch.b.check_x = (short)(x+1);
												ch.b.y = (short)(y+65);												
												ch.b.hit_ball(x-5,y+93,3,false);											
											}	
											else if(ch.b.check_x >x+3 && ch.b.check_x <= x+15){ 
												ch.b.hit_ball(x+15,y+90,3,false);
											}	
											
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								default:
									nothing_happened=true;
								break;
							}
						break;			
						default:
							nothing_happened=true;
						break;	
					}							
				break;
				
				case SWEEP:
					if(!ch.main.bluegame)
						hit_frame = frame;					
					// Sweep timing: frames 1 or 2 are good, 0 or below late, 3 or more early.
					if(hit_frame == 1 || hit_frame == 2 ){
						timing = bat.GOOD_TIMING;										
					}
					else if(hit_frame <=0){
						timing = bat.LATE_TIMING;
					}	
					else if(hit_frame>=3){
						timing = bat.EARLY_TIMING;
					}										
					
					switch(ball_length){
						case  SHORT_PITCH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
											// A short straight ball is swept with the same call
											// for each timing, with no check_x window.
											ch.b.hit_ball(x-17,y+87,2,true);										

											nothing_happened=true;
										break;	
										case EARLY_TIMING:
											ch.b.hit_ball(x-17,y+87,2,true);										
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											ch.b.hit_ball(x-17,y+87,2,true);										
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
										// Off-side sweep accepts check_x of at least x-8. With
										// OFFSIDE that leaves x-8 to x-3, and only late timing
										// passes true as the last argument.
										if(ch.b.check_x >=x-8){
												ch.b.hit_ball(x-17,y+87,2,false);										
												
											}	
										nothing_happened=true;
										break;	
										case EARLY_TIMING:
										if(ch.b.check_x >=x-8 ){
												ch.b.hit_ball(x-17,y+87,2,false);										
												
											}	
										nothing_happened=true;
										break;	
										case LATE_TIMING:
										if(ch.b.check_x >=x-8 ){
												ch.b.hit_ball(x-17,y+87,2,true);										
												
											}	
										nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.ONSIDE:
									switch(timing){
											case GOOD_TIMING:
											if(ch.b.check_x <=x+7 ){
													ch.b.hit_ball(x-17,y+87,2,false);										
													
												}	
											nothing_happened=true;
											break;	
											case EARLY_TIMING:
											if(ch.b.check_x <=x+7 ){
													ch.b.hit_ball(x-17,y+87,2,false);										
													
												}	
											nothing_happened=true;
											break;	
											case LATE_TIMING:
											if(ch.b.check_x <=x+7 ){
													ch.b.hit_ball(x-17,y+87,2,false);										
													
												}	
											nothing_happened=true;
											break;	
											default:
												nothing_happened=true;
											break;
										}									
								break;
								default:
									nothing_happened=true;
								break;
							}
						break;
						
						case  GOOD_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
											// The first window, x-12 to x+5, narrows to x-2 to x+5
											// with STRAIGHT and makes a rising hit. Otherwise the
											// fallback window x-4 to x+8 leaves x+6 to x+8.
											if(ch.b.check_x>=x-12 && ch.b.check_x <=x+5){
												ch.b.rise_for_first_bounce = true;
												int rand  = ch.randomInt(10);
												ch.b.hit_ball(0,20,4,200+(rand+1)*10);	
												
											}
											else{
												if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8){
													ch.b.hit_ball(x-4,y+90,2,true);										
													
												}	
												
												nothing_happened=true;
											}
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8){
												ch.b.hit_ball(x-4,y+90,2,true);										
												
											}	
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8){
												ch.b.hit_ball(x-4,y+90,2,true);										
												
											}	
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
										if(ch.b.check_x>=x-10 && ch.b.check_x <=x+5){
												ch.b.rise_for_first_bounce = true;
												int rand  = ch.randomInt(10);
												ch.b.hit_ball(10,30,4,200+(rand+1)*10);	
												
											}
										else
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
										if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8){
												ch.b.hit_ball(x-6,y+90,2,true);										
												
											}	
										nothing_happened=true;
										break;	
										case LATE_TIMING:
												
										nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.ONSIDE:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x>=x +24 && ch.b.check_x <=x+35){
												ch.b.rise_for_first_bounce = true;
												int rand  = ch.randomInt(10);
												ch.b.hit_ball(0,20,4,200+(rand+1)*10);	
												
											}
										else
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
										// Early timing on the on side passes fixed coordinates
										// (122, -7), not ones relative to x and y.
										if(ch.b.check_x >=x+20 && ch.b.check_x <= x+28){
												ch.b.hit_ball(122,-7,3,false);										
											}	


										
										nothing_happened=true;
										break;	
										case LATE_TIMING:
												
										nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
									
								break;
								default:
									nothing_happened=true;
								break;
							}
						break;
						case FULL_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
											// For a full ball the rising hit needs check_x from
											// x-12 to x-3, which with STRAIGHT leaves x-2 to x-3;
											// otherwise the fallback window applies.
											if(ch.b.check_x>=x-12 && ch.b.check_x <=x-3){
												int rand  = ch.randomInt(10);
												ch.b.hit_ball(0,20,4,200+(rand+1)*10);	
												
											}
											else{
												if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8){
													ch.b.hit_ball(x-4,y+90,2,true);										
													
												}	
												
												nothing_happened=true;
											}
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8){
												ch.b.hit_ball(x-4,y+90,2,true);										
												
											}	
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8){
												ch.b.hit_ball(x-4,y+90,2,true);										
												
											}	
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}

								break;
								case  bat.OFFSIDE:
									
									switch(timing){
										case GOOD_TIMING:
										if(ch.b.check_x>=x-13 && ch.b.check_x <=x-2){
												int rand  = ch.randomInt(10);
												ch.b.hit_ball(0,20,2, 100+(rand+1)*10);				
												
											}
										else
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
										if(ch.b.check_x >=x-4 && ch.b.check_x <= x+8){
												ch.b.hit_ball(x-4,y+90,2,true);										
												
										}	
										nothing_happened=true;
										break;	
										case LATE_TIMING:
												
										nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.ONSIDE:
									nothing_happened=true;
								break;	
								default:
									nothing_happened=true;
								break;
							}
						break;													
						default:
							nothing_happened=true;
						break;
					}
				break;	
				case STRAIGHTDRIVE:					
					if(!ch.main.bluegame)
						hit_frame = frame;					
					// Straight drive timing: frames 1 or 2 are good, 0 or below late, 3 or more
					// early.
					if(hit_frame == 1 || hit_frame ==2 ){
						timing = bat.GOOD_TIMING;										
					}
					else if(hit_frame <=0){
						timing = bat.LATE_TIMING;
					}	
					else if(hit_frame>=3){
						timing = bat.EARLY_TIMING;
					}										
							
					
					switch(ball_length){
						case  SHORT_PITCH:
							switch(ball_side){
								case  bat.STRAIGHT:									
									switch(timing){
										case GOOD_TIMING:
											
											// Good timing splits at x+8: x-2 to x+8 pins the ball
											// at x+6 and y+34, and x+9 to x+17 hits without
											// pinning. Early and late timing use only the upper
											// window.
											if(ch.b.check_x >=x-2 && ch.b.check_x <= x+8){
												ch.b.check_x = (short)(x+6);
												ch.b.y = (short)(y+34);
												ch.b.hit_ball(x-9,y+80,3,false);										
												
											}
											else{
												if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
													ch.b.hit_ball(x+15,y+90,3,true);										
													
												}
												
												nothing_happened=true;
											}
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
											}																				
											
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
										case LATE_TIMING:
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}																			
								break;
								case  bat.ONSIDE:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}									
								break;
								default:
									nothing_happened=true;
								break;
							}
						break;
						
						case  GOOD_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >=x-2 && ch.b.check_x <= x+8){
												ch.b.check_x = (short)(x+3);
												ch.b.y = (short)(y+53);
												int pick = ch.randomInt(10);
												// A pick below 5 passes 3 as the third argument,
												// otherwise 4; the other arguments are the same.
												if(pick < 5)
													ch.b.hit_ball(70,20,3,100);
												else
													ch.b.hit_ball(70,20,4,100);													 
											}
											else{
												if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
													ch.b.hit_ball(x+15,y+90,3,true);										
												}
												
												nothing_happened=true;
											}
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
											}
											
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
											}
											
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;	
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
											}
											
											nothing_happened=true;
										break;	

										case EARLY_TIMING:
										case LATE_TIMING:																			
										default:
											nothing_happened=true;
										break;
									}
								
								break;
								case  bat.ONSIDE:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
											}										
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
											}										
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
											}										
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;							
								default:
									nothing_happened=true;
								break;
							}
						break;

						case  FULL_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >=x-2 && ch.b.check_x <= x+8){
												ch.b.check_x = (short)(x+3);
												ch.b.y = (short)(y+66);
												int pick = ch.randomInt(10);
												// Same split as the good-length drive, with the ball
												// pinned lower at y+66 and different fixed
												// arguments.
												if(pick < 5)
													ch.b.hit_ball(80,10,3,75);
												else
													ch.b.hit_ball(80,10,4,75);													 
												
											}
											else{
												if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
													ch.b.hit_ball(x+15,y+90,3,true);										
													
												}
												
												nothing_happened=true;
											}
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											
											nothing_happened=true;
										break;	
										case LATE_TIMING:

											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;	
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
											}
											
											nothing_happened=true;
										break;	

										case EARLY_TIMING:
										case LATE_TIMING:																			
										default:
											nothing_happened=true;
										break;
									}
								
								break;
								case  bat.ONSIDE:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
											}										
											nothing_happened=true;
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
											}										
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >x+8 && ch.b.check_x<=x+17){
												ch.b.hit_ball(x+15,y+90,3,true);										
											}										
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;							
								default:
									nothing_happened=true;
								break;
							}
						break;
						default:
							nothing_happened=true;
						break;
						
					}							
				break;
			case ADVOFFDRIVE:					
					if(!ch.main.bluegame)
						hit_frame = frame;					
					// Advanced off drive timing: frames 1 or 2 are good, 3 or more early, 0 or
					// below late.
					if(hit_frame >=1 && hit_frame<=2){
						timing = bat.GOOD_TIMING;										
					}
					else if(hit_frame >=3){
						timing = bat.EARLY_TIMING;
					}																
					else if(hit_frame <=0){
						timing = bat.LATE_TIMING;
					}	
						
					
					switch(ball_length){
						case  SHORT_PITCH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											
											nothing_happened=true;
										break;
										case EARLY_TIMING:
											if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											
											nothing_happened=true;
										break;
										case LATE_TIMING:
											if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											
											nothing_happened=true;
										break;
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
											// The big hit needs check_x from x-24 to x-12 with
											// good timing. A pick of 16 or more also sets six_hit,
											// and the last argument is 850 + pick*10; a pick of 17
											// gives 1020.
											if(ch.b.check_x >=x-24 && ch.b.check_x <= x-12){
												ch.b.check_x = (short)(x-13);
												ch.b.y = (short)(y+50);
												ch.b.rise_for_first_bounce = true;				
												int rand  = ch.randomInt(20);
												if(rand >=16)
													six_hit = true;
				 
												ch.b.hit_ball(50,30,3,850+rand*10);										
												
															
											}												
											else if(ch.b.check_x >x-12 && ch.b.check_x <= x+5){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
												nothing_happened=true;
											}	
											else
												nothing_happened=true;
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
										nothing_happened=true;
										break;	
										default:
										nothing_happened=true;
										break;
									}																		
								break;
								case  bat.ONSIDE:
									if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
										ch.b.hit_ball(x+15,y+90,3,true);										
										
									}

									nothing_happened=true;
								break;	
								default:
									nothing_happened=true;
								break;
							}
						break;												
						case  GOOD_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
										ch.b.hit_ball(x+15,y+90,3,true);										
									}
									nothing_happened=true;
								break;
								case  bat.OFFSIDE:									
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >=x-24 && ch.b.check_x <= x-12){
												ch.b.check_x = (short)(x-13);
												ch.b.y = (short)(y+60);
												ch.b.rise_for_first_bounce = true;				
												int rand  = ch.randomInt(10);
					 
												// A good-length ball in the same window gives a
												// smaller random range, 400 + pick*10, and never
												// sets six_hit.
												ch.b.hit_ball(50,30,3,400+rand*10);										
												
															
											}												
											else if(ch.b.check_x >x-12 && ch.b.check_x <= x+5){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
												nothing_happened=true;
											}	
											else
												nothing_happened=true;
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											nothing_happened=true;
										break;	
										case LATE_TIMING:

											if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}											
										nothing_happened=true;
										break;	
										default:
										nothing_happened=true;
										break;
									}																		
								break;	
								case  bat.ONSIDE:									
									if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
										ch.b.hit_ball(x+15,y+90,3,true);										
										
									}
									nothing_happened=true;
								break;	
								default:
									nothing_happened=true;
								break;
							}
						break;
						case FULL_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
										ch.b.hit_ball(x+15,y+90,3,true);										
									}
									nothing_happened=true;
								break;
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >=x-24 && ch.b.check_x <= x-12){
												ch.b.check_x = (short)(x-13);
												ch.b.y = (short)(y+66);
												ch.b.rise_for_first_bounce = true;				
												int rand  = ch.randomInt(10);
												// A full ball in the same window uses 350 + pick*10
												// and pins y at y+66.
												ch.b.hit_ball(60,20,3,350+rand*10);										
											}																				
											else if(ch.b.check_x >x-12 && ch.b.check_x <= x+5){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
												nothing_happened=true;
											}	
											else
												nothing_happened=true;
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
										nothing_happened=true;
										break;	
										default:
										nothing_happened=true;
										break;
									}									
								break;	
								case  bat.ONSIDE:									
									if(ch.b.check_x >=x-12 && ch.b.check_x <= x+5){
										ch.b.hit_ball(x+15,y+90,3,true);										
										
									}
								nothing_happened=true;
								break;	
								default:
									nothing_happened=true;
								break;
							}
						break;												
						default:
							nothing_happened=true;
						break;
					}
				break;
				case ADVONDRIVE:					
					if(!ch.main.bluegame)
						hit_frame = frame;					
					// Advanced on drive timing: frames 1 to 3 are good, below 1 late, 4 or more
					// early.
					if(hit_frame >=1 && hit_frame <=3){
						timing = bat.GOOD_TIMING;										
					}
					else if(hit_frame <1){
						timing = bat.LATE_TIMING;
					}
					else if(hit_frame >=4){
						timing = bat.EARLY_TIMING;
					}									
							
					
					switch(ball_length){
						case  SHORT_PITCH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
											// Good timing has two windows, x-16 to x-3 and x-1 to
											// x+12 (x-2 itself is outside both). Each sets six_hit
											// on a pick of 16 or more and uses 850 + (pick+1)*10.
											if(ch.b.check_x >=x-16 && ch.b.check_x <= x-3){
												ch.b.rise_for_first_bounce = true;
												int rand  = ch.randomInt(20);
												if(rand >=16)
													six_hit = true;
				 
												ch.b.hit_ball(50,30,4,850+(rand+1)*10);										
												
											}
											else if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.rise_for_first_bounce = true;	

												int rand  = ch.randomInt(20);
												if(rand >=16)
													six_hit = true;
					 
												ch.b.hit_ball(50,30,4,850+(rand+1)*10);										
												
											}
											else
												nothing_happened=true;
										break;	
										case EARLY_TIMING:
											// Early and late timing pin the ball at x+8 and y+53
											// before the usual call, for check_x from x-1 to x+12.
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.check_x = (short)(x+8);
												ch.b.y = (short)(y+53);
												ch.b.hit_ball(x+15,y+90,3,true);												
												
											}
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.check_x = (short)(x+8);
												ch.b.y = (short)(y+53);
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
			
								break;
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >=x-16 && ch.b.check_x <= x-3){
												ch.b.rise_for_first_bounce = true;
												int rand  = ch.randomInt(20);
												if(rand >=16)
													six_hit = true;
				 
												ch.b.hit_ball(60,30,4,850+(rand+1)*10);										
												
											}
											else{
												if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
													ch.b.check_x = (short)(x+8);
													ch.b.y = (short)(y+53);
													ch.b.hit_ball(x+15,y+90,3,true);										
													
												}
												
												nothing_happened=true;
											}
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.check_x = (short)(x+8);
												ch.b.y = (short)(y+53);
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.check_x = (short)(x+8);
												ch.b.y = (short)(y+53);
												ch.b.hit_ball(x+15,y+90,3,true);										
											}											
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}																		
								break;	
								case  bat.ONSIDE:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.rise_for_first_bounce = true;	
												int rand  = ch.randomInt(20);
												if(rand >=16)
													six_hit = true;
					 
												ch.b.hit_ball(50,30,4,850+(rand+1)*10);										
												
											}
											else
												nothing_happened=true;
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.check_x = (short)(x+8);
												ch.b.y = (short)(y+53);
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.check_x = (short)(x+8);
												ch.b.y = (short)(y+53);
												ch.b.hit_ball(x+15,y+90,3,true);										
											}
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}									
								break;
								default:
									nothing_happened=true;
								break;
							}
						break;												
						case  GOOD_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >=x-16 && ch.b.check_x <= x-3){
												ch.b.rise_for_first_bounce = true;
												int rand  = ch.randomInt(10);
												// A good-length ball gives a rising hit with 400 +
												// (pick+1)*10; the left window passes 30 as the
												// first argument, the right one 20.
												ch.b.hit_ball(30,30,4,400+(rand+1)*10);										
												
											}
											else if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.rise_for_first_bounce = true;
												int rand  = ch.randomInt(10);
												ch.b.hit_ball(20,30,4,400+(rand+1)*10);										
												
											}											
											else
												nothing_happened=true;
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.check_x = (short)(x+8);
												ch.b.y = (short)(y+53);
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.check_x = (short)(x+8);
												ch.b.y = (short)(y+53);
												ch.b.hit_ball(x+15,y+90,3,true);										
											}
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}											
								break;
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >=x-16 && ch.b.check_x <= x-3){
												ch.b.rise_for_first_bounce = true;
												int rand  = ch.randomInt(10);
												ch.b.hit_ball(60,30,4,400+(rand+1)*10);													
												
											}
											else{
												if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
													ch.b.check_x = (short)(x+8);
													ch.b.y = (short)(y+53);
													ch.b.hit_ball(x+15,y+90,3,true);										
													
												}											
												nothing_happened=true;
											}
										break;	
										case EARLY_TIMING:
										case LATE_TIMING:
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.check_x = (short)(x+8);
												ch.b.y = (short)(y+53);
												ch.b.hit_ball(x+15,y+90,3,true);										
											}
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}											
								break;	
								case  bat.ONSIDE:
									switch(timing){
										case GOOD_TIMING:
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.rise_for_first_bounce = true;
												int rand  = ch.randomInt(10);												
												// On-side good timing on a good-length ball uses 500
												// + (pick+1)*10 and first argument 10.
												ch.b.hit_ball(10,30,4,500+(rand+1)*10);																						
												
											}
											else
												nothing_happened=true;
										break;	
										case EARLY_TIMING:
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.check_x = (short)(x+8);
												ch.b.y = (short)(y+53);
												ch.b.hit_ball(x+15,y+90,3,true);										
												
											}
											nothing_happened=true;
										break;	
										case LATE_TIMING:
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.check_x = (short)(x+8);
												ch.b.y = (short)(y+53);
												ch.b.hit_ball(x+15,y+90,3,true);										
											}
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}								
								break;
								default:
									nothing_happened=true;
								break;
							}
						break;												
						case  FULL_LENGTH:
							switch(ball_side){
								case  bat.STRAIGHT:
								case  bat.OFFSIDE:
									switch(timing){
										case GOOD_TIMING:
											// A full ball on the straight or off side shares one
											// table: the left window gives a rising hit with first
											// argument 60; otherwise it falls back to the pinned
											// x+8 hit.
											if(ch.b.check_x >=x-16 && ch.b.check_x <= x-3){
												ch.b.rise_for_first_bounce = true;
												int rand  = ch.randomInt(10);
												ch.b.hit_ball(60,20,4,350+(rand+1)*10);
											}
											else{
												if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
													ch.b.check_x = (short)(x+8);
													ch.b.y = (short)(y+53);
													ch.b.hit_ball(x+15,y+90,3,true);
												}
												nothing_happened=true;
											}
										break;	
										case EARLY_TIMING:
										case LATE_TIMING:
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.check_x = (short)(x+8);
												ch.b.y = (short)(y+53);
												ch.b.hit_ball(x+15,y+90,3,true);
											}
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								case  bat.ONSIDE:
									switch(timing){
										case GOOD_TIMING:
										case EARLY_TIMING:
										case LATE_TIMING:
											// On the on side all three timings share the pinned
											// x+8 window for a full ball.
											if(ch.b.check_x >x-2 && ch.b.check_x <= x+12){
												ch.b.check_x = (short)(x+8);
												ch.b.y = (short)(y+53);
												ch.b.hit_ball(x+15,y+90,3,true);
											}
											nothing_happened=true;
										break;	
										default:
											nothing_happened=true;
										break;
									}
								break;
								default:
									nothing_happened=true;
								break;
							}
						break;
						default:
							nothing_happened=true;
						break;
					}
				break;
					
				default:
					nothing_happened=true;
				break;
			}
			// In a blue game where this side bats, "nm dummy|" is sent only if the chosen path set
			// nothing_happened.
			if(ch.main.bluegame &&	nothing_happened){
				if(ch.stats.ai== 1){
					ch.main.send_msg("nm dummy|");
				}
			}
			// Outside a replay "nm dummy|" is always appended here, even when the defence cases
			// already appended it above.
			if(!ch.replayFlag) {			
				ch.replayPara.addElement("nm dummy|");
			}
				
		}
		else{		
			// No shot was chosen: frame is forced to 0, and only check_x inside fixed windows
			// around x leads to a hit_ball call.
			System.out.println("miss/out/wide:" + ball_length);		
			// nothing_happened is still false here, so in a blue game with stats.ai 1 the message
			// is always sent.
			if(ch.main.bluegame && !nothing_happened){
				if(ch.stats.ai== 1){
					ch.main.send_msg("nm dummy|");
				}
			}
			if(!ch.replayFlag) {			
				ch.replayPara.addElement("nm dummy|");
			}		
			
			frame = 0;
			switch(ball_length){			
				case SHORT_PITCH:
					// A short ball counts only strictly between x+7 and x+27; with x 86 that is
					// check_x 94 to 112.
					if(ch.b.check_x >x+7 && ch.b.check_x <x+27){
						ch.b.hit_ball(x+20,y+90,3,true);					
					}					
				break;	

				case GOOD_LENGTH:
					// Good and full length share the windows x to x+9, pinned at x+5 with y+49 or
					// y+66, and x+10 to x+20 without pinning. Any other length, including 0, calls
					// nothing.
					if(ch.b.check_x >=x && ch.b.check_x <=x+9){ 
						
						ch.b.check_x = (short)(x+5); 
						ch.b.y = (short)(y+49); 
						ch.b.hit_ball(x-5,y+93,3,false); 
					} 
					else if(ch.b.check_x >x+9 && ch.b.check_x <=x+20){ 
						
						ch.b.hit_ball(x+15,y+90,3,true); 
					} 
				break;	
				case FULL_LENGTH:
					if(ch.b.check_x >=x && ch.b.check_x <=x+9){ 
						ch.b.check_x = (short)(x+5); 
						ch.b.y = (short)(y+66); 
						ch.b.hit_ball(x-5,y+93,3,false); 
					} 
					else if(ch.b.check_x >x+9 && ch.b.check_x <=x+20){ 
						ch.b.hit_ball(x+15,y+90,3,true); 
					} 
				break;	
			}
		}
	}
	

	/**
	 * Only clears active, so update stops all work until init sets it again; no other field is
	 * reset.
	 */
	void destroy(){
		active = false;
	}
}
