/**
 * Tracks the wicketkeeper's sprite state and the nine fielders' positions for one delivery, and
 * plays the short keeper and fielder animations that end it. set_fielders lays out a field from
 * angle, quadrant and distance lists around a point derived from ch.ballSpeed and ch.batterY.
 * find_close_fielder picks the first fielder lined up with the ball, moves it onto that line, and
 * sets catching when it is close enough. set_fielder_anim needs that chosen index and loads a
 * frame sequence plus a scroll step. update then advances both animations per call and finally
 * returns the ball or settles a catch, six or runs in the shared match state; init resets the
 * counters and flags the others read.
 */
class keeper
{
  boolean active = true;
  CricketCanvas ch;
  short type = 0, x = 73,y = 10;
  /**
   * update acts only for ADJUST_KEEPER, CATCH_BALL and RUN_OUT; any other type, KEEPER_STATIC
   * included, leaves the keeper untouched.
   */
  public static final short KEEPER_STATIC = 0,ADJUST_KEEPER = 1,CATCH_BALL = 8,RUN_OUT = 9;

  /* For calculating the fielders' positions */
  public static final long[] SIN_TABLE={0,173,342,500,643,766,866,940,985,1000};
  /**
   * Both tables hold sine and cosine of 0, 10 … 90 degrees times 1000, indexed by angle/10, so any
   * angle looked up must be 0 to 99.
   */
  public static final long[] COS_TABLE={1000,985,940,866,766,643,500,342,173,0};

  short frames = 0, frame_ctr = 0;
  boolean bowled = false;
  short adjust_inc = 4;
  /**
   * set_fielder_anim picks a frame sequence only for PICK_THROW1 to CATCH4; FIELDER_NORMAL or any
   * other value keeps the previous curr_frames.
   */
  public static final short FIELDER_NORMAL = 1, FIELDER_PICK_THROW1 = 2, FIELDER_PICK_THROW2 = 3, FIELDER_CATCH1 = 4, FIELDER_CATCH2 = 5;
  public static final short FIELDER_CATCH3 = 6, FIELDER_CATCH4 = 7;
  /**
   * All nine fielders start in FIELDER_NORMAL; prev_* hold the chosen fielder's spot from before
   * find_close_fielder moved it.
   */
  short fielder_state[] = {1,1,1,1,1,1,1,1,1}, fielder_x[], fielder_y[],prev_x=0,prev_y=0,prev_ang=0,prev_dist=0;
  /**
   * Each keep_x is the previous x plus the previous width (0+38=38, 38+41=79, 79+41=120), so the
   * five rectangles sit edge to edge in one row at y 0.
   */
  short keep_x[] = {0,38,79,120,161},keep_y[] = {0,0,0,0,0},keep_w[] = {38,41,41,41,46},keep_h[] = {41,57,57,57,57};
  short catch_ball[]={1,2}, catch_ball_x[]={0,0}, catch_ball_y[]={-7,-7};
  short run_out[]={3,4}, run_out_x[]={1,1}, run_out_y[]={3,0};
  /**
   * Indices 1 to 7 follow the same edge-to-edge pattern on row 0 and 9 to 15 on the row near 80;
   * field_w[0] and field_h[0] are also reused when mirroring the keeper and testing the fielder's
   * screen position.
   */
  short field_x[] = {264,0,29,61,103,131,179,226,218,0,32,58,87,119,153,191};
  short field_y[] = {82,0,0,0,0,0,0,0,82,83,80,80,73,67,67,72};
  short field_w[] = {32,29,32,42,28,48,47,54,46,32,26,29,32,34,38,27};
  short field_h[] = {78,83,80,73,65,52,67,82,78,80,85,82,60,77,84,80};
  /**
   * -1 means no fielder is chosen; the plain curr_* arrays drive the fielder animation and the *kp
   * arrays the keeper animation.
   */
  short curr_fielder_index=-1,curr_frames[],curr_x[],curr_y[],curr_frameskp[],curr_xkp[],curr_ykp[];
  boolean fielder_set = false;
  short frame = 0, freq_cnt = 0;
  short shift_incre = 0;
  /**
   * Set by find_close_fielder; set_fielder_anim then scrolls in smaller steps and update settles
   * the ball as caught instead of returning it.
   */
  boolean catching = false;
  short keeper_start_frame = 0;
  short fielder_angles[],fielder_quadrant[],fielder_distance[];
  boolean find_close_fielder_called = false;
  int field = 0;
  short throwState = 0, throwTimer = 0, throwFrame = 0;
  public keeper(CricketCanvas tmp)
  {
    ch = tmp;
  }

  /**
   * Must run before each delivery: update relies on frame and freq_cnt being 0 and fielder_set
   * being false.
   */
  void init(int tmpx,int tmpy)
  {
    // The passed coordinates are overwritten, so the keeper always starts from 73,10 or its
    // mirror.
    tmpx = 73;
    tmpy = 10;
    shift_incre = 0;
    keeper_start_frame = 0;
    fielder_set = false;  //Fielder *not* picking up ball
    catching = false;
    // Otherwise x is mirrored: with ch.ballSpeed 240 it becomes 240 - 73 - 32 = 135.
    if(ch.matchState2.boundaryValue == 2)
      x =  (short)tmpx;
    else
      x = (short)(ch.ballSpeed - tmpx - field_w[0]);
    y = (short)tmpy;
    frames = 4;
    frame = 0;
    freq_cnt = 0;
    // -1 so the first advance in update shows index 0.
    frame_ctr = -1;
    type = 0;
    find_close_fielder_called = false;
  }

  /**
   * Fills the angle, quadrant and distance lists for one of three layouts and converts each
   * fielder to x,y; find_close_fielder later edits the same lists in place.
   */
  public void set_fielders(int field_id)
  {
    field = field_id;
    short tmp1[],tmp2[],tmp3[];
    // Any id other than 1 or 2 falls through to the third layout.
    if(field_id == 1)
    {
      tmp1 = new short[]{0,20,70,70,30,50,60,20,80};
      tmp2 = new short[]{3,3,3,4,4,2,2,2,4};
      tmp3 = new short[]{300,250,400,400,300,300,650,500,650};
      fielder_angles = tmp1;
      fielder_quadrant = tmp2;
      fielder_distance = tmp3;
    }
    else if(field_id == 2)
    {
      tmp1 = new short[]{0,70,60,10,20,10,50,80,0};
      tmp2 = new short[]{3,3,4,2,2,3,3,4,4};
      tmp3 = new short[]{240,400,350,300,540,550,600,650,550};
      fielder_angles = tmp1;
      fielder_quadrant = tmp2;
      fielder_distance = tmp3;
    }
    else
    {
      tmp1 = new short[]{10,60,80,30,0,10,30,50,70};
      tmp2 = new short[]{4,4,3,3,3,2,4,3,4};
      tmp3 = new short[]{240,320,360,350,540,500,580,550,600};
      fielder_angles = tmp1;
      fielder_quadrant = tmp2;
      fielder_distance = tmp3;
    }
    fielder_x = new short[9];
    fielder_y = new short[9];
    // Origin of the polar offsets: with ballSpeed 240, st_x = 720 + 120 = 840; with batterY 180,
    // st_y = 540 + 60 = 600.
    short st_x = (short)((ch.ballSpeed*3) + (ch.ballSpeed/2));
    short st_y = (short)((ch.batterY*3) + (ch.batterY/3));
    short x=0,y=0;
    for(short i=0;i<9;i++)
    {
      // Angle 20, distance 250 gives index 2, so x = 250*940/1000 = 235 and y = 250*342/1000 = 85
      // after truncation.
      x = (short)(fielder_distance[i] * COS_TABLE[fielder_angles[i]/10] / 1000);
      y = (short)(fielder_distance[i] * SIN_TABLE[fielder_angles[i]/10] / 1000);
      // Quadrants 1 and 3 subtract x, 1 and 2 subtract y; a quadrant outside 1 to 4 leaves the
      // fielder at 0,0 from the new array.
      if(fielder_quadrant[i] == 1)
      {
        fielder_x[i] = (short)(st_x - x);
        fielder_y[i] = (short)(st_y - y);
      }
      else if(fielder_quadrant[i] == 2)
      {
        fielder_x[i] = (short)(st_x + x);
        fielder_y[i] = (short)(st_y - y);
      }
      else if(fielder_quadrant[i] == 3)
      {
        fielder_x[i] = (short)(st_x - x);
        fielder_y[i] = (short)(st_y + y);
      }
      else if(fielder_quadrant[i] == 4)
      {
        fielder_x[i] = (short)(st_x + x);
        fielder_y[i] = (short)(st_y + y);
      }
    }
  }

  /**
   * Searches close fielders (distance under 400) first, then deep ones, and takes the first that
   * shares ch.matchState.hitType as its quadrant with an angle within 10 of hitDistance. If none
   * matches, curr_fielder_index stays -1 and set_fielder_anim cannot be called.
   */
  public void find_close_fielder()
  {
    find_close_fielder_called = true;
    curr_fielder_index = -1;
    short field_dist=0, field_ang=0, field_quad=0, field_x=0, field_y=0;
    short st_x=0, st_y=0, x=0, y=0;
    boolean found=false;
    for(short i=0;i<9;i++)
    {
      field_dist = fielder_distance[i];
      field_ang = fielder_angles[i];
      field_quad = fielder_quadrant[i];
      field_x = fielder_x[i];
      field_y = fielder_y[i];
      // Example: fielder quadrant 3, angle 20, distance 300 matches hitType 3 with hitDistance 25,
      // since |20-25| = 5.
      if((ch.matchState.hitType == field_quad) && (field_dist < 400) && (Math.abs(field_ang - ch.matchState.hitDistance) <= 10))
      {
        // Ball stops at or before the fielder; it is a catch only when the gap is 20 or less,
        // otherwise the fielder just swings onto the ball's angle.
        if(ch.matchState.hitSpeed <= field_dist)
        {
          prev_dist = field_dist;
          // With hitSpeed 290 the gap is 10, so the fielder moves in to 290-30 = 260 and, at angle
          // 25, lands 244 across and 88 down from the origin.
          if(field_dist - ch.matchState.hitSpeed <= 20)
            {
            if(ch.matchState.hitType == 3 || ch.matchState.hitType == 4)
              fielder_distance[i] = (short)(ch.matchState.hitSpeed - 30);
            else
              fielder_distance[i] = ch.matchState.hitSpeed;
            catching = true;
          }
          prev_ang = field_ang;  //Keep track of earlier positions of fielder
          prev_x = field_x;
          prev_y = field_y;
          // hitDistance becomes the table angle, so it must stay within 0 to 99.
          fielder_angles[i] = ch.matchState.hitDistance; //Set the new values into the list of coordinates
          st_x = (short)((ch.ballSpeed*3) + (ch.ballSpeed/2));
          st_y = (short)((ch.batterY*3) + (ch.batterY/3));
          x = (short)(fielder_distance[i] * COS_TABLE[fielder_angles[i]/10] / 1000);
          y = (short)(fielder_distance[i] * SIN_TABLE[fielder_angles[i]/10] / 1000);
          if(fielder_quadrant[i] == 1)
          {
            fielder_x[i] = (short)(st_x - x);
            fielder_y[i] = (short)(st_y - y);
          }
          else if(fielder_quadrant[i] == 2)
          {
            fielder_x[i] = (short)(st_x + x);
            fielder_y[i] = (short)(st_y - y);
          }
          else if(fielder_quadrant[i] == 3)
          {
            System.out.println("3rd quad st_x:"+st_x+" x:"+x);
            fielder_x[i] = (short)(st_x - x);
            fielder_y[i] = (short)(st_y + y);
          }
          else if(fielder_quadrant[i] == 4)
          {
            System.out.println("4th quad st_x:"+st_x+" x:"+x);
            fielder_x[i] = (short)(st_x + x);
            fielder_y[i] = (short)(st_y + y);
          }
          // break keeps the first match, so list order decides between overlapping fielders.
          curr_fielder_index = i;
          found = true;
          break;
        }
        else if(ch.matchState.hitSpeed - field_dist <= 50)
        {
          catching = true;
          prev_dist = field_dist;
          prev_ang = field_ang;  //Keep track of earlier positions of fielder
          prev_x = field_x;
          prev_y = field_y;
          fielder_angles[i] = ch.matchState.hitDistance; //Set the new values into the list of coordinates
          st_x = (short)((ch.ballSpeed*3) + (ch.ballSpeed/2));
          st_y = (short)((ch.batterY*3) + (ch.batterY/3));
          x = (short)(fielder_distance[i] * COS_TABLE[fielder_angles[i]/10] / 1000);
          y = (short)(fielder_distance[i] * SIN_TABLE[fielder_angles[i]/10] / 1000);
          if(fielder_quadrant[i] == 1)
          {
            fielder_x[i] = (short)(st_x - x);
            fielder_y[i] = (short)(st_y - y);
          }
          else if(fielder_quadrant[i] == 2)
          {
            fielder_x[i] = (short)(st_x + x);
            fielder_y[i] = (short)(st_y - y);
          }
          else if(fielder_quadrant[i] == 3)
          {
            System.out.println("b3rd quad st_x:"+st_x+" x:"+x);
            fielder_x[i] = (short)(st_x - x);
            fielder_y[i] = (short)(st_y + y);
          }
          else if(fielder_quadrant[i] == 4)
          {
            System.out.println("b4th quad st_x:"+st_x+" x:"+x);
            fielder_x[i] = (short)(st_x + x);
            fielder_y[i] = (short)(st_y + y);
          }
          curr_fielder_index = i;
          found = true;
          break;
        }
      }
    }
    // Deep fielders get wider margins: a catch within 20 short, or up to 100 past, each pulled in
    // by 50 or 70.
    if(!found)
    {
      for(short i=0;i<9;i++)
      {
        field_dist = fielder_distance[i];
        field_ang = fielder_angles[i];
        field_quad = fielder_quadrant[i];
        field_x = fielder_x[i];
        field_y = fielder_y[i];
        if((ch.matchState.hitType == field_quad) && (field_dist >= 400) && (Math.abs(field_ang - ch.matchState.hitDistance) <= 10))
        {
          if(ch.matchState.hitSpeed <= field_dist)
          {
            prev_dist = field_dist;
            if(field_dist - ch.matchState.hitSpeed <= 20)
              {
                // The fielder is pulled 70 inside the ball's stop point rather than 30 as for
                // close fielders.
                fielder_distance[i] = (short)(ch.matchState.hitSpeed - 70);
              catching = true;
            }
            prev_ang = field_ang;  //Keep track of earlier positions of fielder
            prev_x = field_x;
            prev_y = field_y;
            fielder_angles[i] = ch.matchState.hitDistance; //Set the new values into the list of coordinates
            st_x = (short)((ch.ballSpeed*3) + (ch.ballSpeed/2));
            st_y = (short)((ch.batterY*3) + (ch.batterY/3));
            x = (short)(fielder_distance[i] * COS_TABLE[fielder_angles[i]/10] / 1000);
            y = (short)(fielder_distance[i] * SIN_TABLE[fielder_angles[i]/10] / 1000);
            if(fielder_quadrant[i] == 1)
            {
              fielder_x[i] = (short)(st_x - x);
              fielder_y[i] = (short)(st_y - y);
            }
            else if(fielder_quadrant[i] == 2)
            {
              fielder_x[i] = (short)(st_x + x);
              fielder_y[i] = (short)(st_y - y);
            }
            else if(fielder_quadrant[i] == 3)
            {
              System.out.println("c3rd quad st_x:"+st_x+" x:"+x);
              fielder_x[i] = (short)(st_x - x);
              fielder_y[i] = (short)(st_y + y);
            }
            else if(fielder_quadrant[i] == 4)
            {
              System.out.println("c4th quad st_x:"+st_x+" x:"+x);
              fielder_x[i] = (short)(st_x + x);
              fielder_y[i] = (short)(st_y + y);
            }
            // Returning here when the gap was over 20 leaves catching false, so the fielder will
            // return the ball instead.
            curr_fielder_index = i;
            return;
          }
          else if(ch.matchState.hitSpeed - field_dist <= 100)
          {
            prev_dist = field_dist;
            if((ch.matchState.hitType == 3) || (ch.matchState.hitType == 4))
            {
              // In quadrants 3 and 4 steep angles above 50 take the larger 70 pull-in.
              if(ch.matchState.hitDistance > 50)
                fielder_distance[i] = (short)(ch.matchState.hitSpeed - 70);
              else
                fielder_distance[i] = (short)(ch.matchState.hitSpeed - 50);
            }
            else
              fielder_distance[i] = (short)(ch.matchState.hitSpeed - 50);
            catching = true;
            prev_ang = field_ang;  //Keep track of earlier positions of fielder
            prev_x = field_x;
            prev_y = field_y;
            fielder_angles[i] = ch.matchState.hitDistance; //Set the new values into the list of coordinates
            st_x = (short)((ch.ballSpeed*3) + (ch.ballSpeed/2));
            st_y = (short)((ch.batterY*3) + (ch.batterY/3));
            x = (short)(fielder_distance[i] * COS_TABLE[fielder_angles[i]/10] / 1000);
            y = (short)(fielder_distance[i] * SIN_TABLE[fielder_angles[i]/10] / 1000);
            if(fielder_quadrant[i] == 1)
            {
              fielder_x[i] = (short)(st_x - x);
              fielder_y[i] = (short)(st_y - y);
            }
            else if(fielder_quadrant[i] == 2)
            {
              fielder_x[i] = (short)(st_x + x);
              fielder_y[i] = (short)(st_y - y);
            }
            else if(fielder_quadrant[i] == 3)
            {
              System.out.println("d3rd quad st_x:"+st_x+" x:"+x);
              fielder_x[i] = (short)(st_x - x);
              fielder_y[i] = (short)(st_y + y);
            }
            else if(fielder_quadrant[i] == 4)
            {
              System.out.println("d4th quad st_x:"+st_x+" x:"+x);
              fielder_x[i] = (short)(st_x + x);
              fielder_y[i] = (short)(st_y + y);
            }
            curr_fielder_index = i;
            return;
          }
        }
      }
    }
  }

  /**
   * CATCH_BALL and RUN_OUT load the keeper's frame list and offsets; ADJUST_KEEPER only changes
   * type, and update then tracks the shadow.
   */
  public void set_type(short val)
  {
    type = val;
    if(type == ADJUST_KEEPER)
    {

    }
    else if(type == CATCH_BALL)
    {
      // -1 so update's first advance lands on the sequence's first frame.
      frame_ctr = -1;
      curr_frameskp = catch_ball;
      curr_xkp = catch_ball_x;
      curr_ykp = catch_ball_y;
    }
    else if(type == RUN_OUT)
    {
      frame_ctr = -1;
      curr_frameskp = run_out;
      curr_xkp = run_out_x;
      curr_ykp = run_out_y;
    }
  }

  /**
   * Requires curr_fielder_index from a successful find_close_fielder, or the array lookups fail.
   * Loads the frame list and offsets for anim_type and a per-call scroll step that brings the
   * fielder onto screen.
   */
  public void set_fielder_anim(short anim_type)
  {
    // Screen y of the fielder's top, using field_h[0] (78) as its height.
    short y = (short)(fielder_y[curr_fielder_index] - ch.matchState.scrollY - field_h[0]);
    short shift_y=0;
    // Above the top edge the shift is positive and adds half of scrollMargin; below batterY it is
    // negative by the overflow.
    if(y <= 0)
      shift_y = (short)((ch.matchState.scrollMargin / 2) - y);
    else if(y+field_h[0] > ch.batterY)
      shift_y = (short)(ch.batterY - (y+field_h[0]));
    else
      shift_y = 0;
    fielder_set = true;
    fielder_state[curr_fielder_index] = anim_type;
    if(anim_type == FIELDER_PICK_THROW1)
    {
      short tmp1[] = {5,6,7,8}, tmp2[] = {-2,-4,-3,-19}, tmp3[] = {32,13,2,1};
      curr_frames = tmp1;
      curr_x = tmp2;
      curr_y = tmp3;
    }
    else if(anim_type==FIELDER_PICK_THROW2)
    {
      short tmp1[] = {12,13,14,15}, tmp2[] = {-10,-14,-20,-5}, tmp3[] = {29,16,10,3};
      curr_frames = tmp1;
      curr_x = tmp2;
      curr_y = tmp3;
    }
    else if(anim_type==FIELDER_CATCH1)
    {
      short tmp1[] = {3,4}, tmp2[] = {-11,5}, tmp3[] = {4,14};
      curr_frames = tmp1;
      curr_x = tmp2;
      curr_y = tmp3;
    }
    else if(anim_type==FIELDER_CATCH2)
    {
      short tmp1[] = {6,5}, tmp2[] = {-5,-3}, tmp3[] = {10, 29};
      curr_frames = tmp1;
      curr_x = tmp2;
      curr_y = tmp3;
    }
    else if(anim_type==FIELDER_CATCH3)
    {
      short tmp1[] = {10,11}, tmp2[] = {-3,-5}, tmp3[] = {-5,-1};
      curr_frames = tmp1;
      curr_x = tmp2;
      curr_y = tmp3;
    }
    else if(anim_type==FIELDER_CATCH4)
    {
      short tmp1[] = {9,12}, tmp2[] = {0,-10}, tmp3[] = {0,29};
      curr_frames = tmp1;
      curr_x = tmp2;
      curr_y = tmp3;
    }
    // For a four-frame throw with shift_y 60 the step is 60/6 = 10; a two-frame catch divides by
    // 4, so 60 gives 15; integer division truncates small shifts to 0.
    if(!catching)
      shift_incre = (short)(shift_y / ((curr_frames.length - 1) * 2));
    else
      shift_incre = (short)(shift_y / ((curr_frames.length - 1) * 4));
  }

  /**
   * Advances the keeper animation only while active, but the fielder animation whenever
   * fielder_set holds, so destroy does not stop it.
   */
  void update()
  {
    if(active)
    {
      if(type == ADJUST_KEEPER)
      {
        // In phase 5 the keeper slides to 3 pixels left of ch.matchState.shadowX.
        if(ch.matchState.phase == 5)
          x = (short)(ch.matchState.shadowX - 3);
      }
      else if(type == CATCH_BALL)
      {
        if(frame_ctr < (curr_frameskp.length-1))
          frame_ctr++;
        else
        {
          // Once frame_ctr sits on the last frame, every further call ends the ball again until
          // type changes.
          ch.matchState.inFlight = true;
          ch.matchState.phase = 6;
          ch.matchState.endBall();
        }
      }
      else if(type == RUN_OUT)
      {
        if(frame_ctr < (curr_frameskp.length-1))
          frame_ctr++;
        else
        {
          // Same hold on the last frame: each call resets zoneFrames to 0.
          ch.matchState.inStrikeZone = true;
          ch.matchState.zoneFrames = 0;
        }
      }
    }
    if(fielder_set)
    {
      freq_cnt++;
      // Scrolls on every call, including the one that ends the animation.
      ch.matchState.scrollY-=shift_incre;
      // The frame advances on every second call.
      if(freq_cnt == 2)
      {
        freq_cnt = 0;
        if(frame < (curr_frames.length - 1))
          frame++;
        else
        {
          // Returning here skips the outcome code, so it runs only on calls that actually advance
          // a frame.
          fielder_set = false;
          return;
        }
        if(!catching)
        {
          // Without a catch the ball is returned once, when the last frame is first reached.
          if(frame == curr_frames.length - 1)
            {
            ch.matchState.returnBall();
          }
        }
        else  //Balls gets caught either in air or in `catching` range
        {
          // Runs on each frame advance while catching; with a two-frame catch sequence that is
          // exactly once.
          if((!ch.matchState.wildPitch) && (!ch.fielders.bigHit))
          {
            // Records the current batter as out with code 4 and "C" messages, counts the ball and
            // wicket, brings the next batter and moves to phase 13 with replaying set.
            ch.matchState2.dismissed[ch.matchState2.currentIndex] = true;
              ch.matchState2.dismissalCodes[ch.matchState2.currentIndex] = 4;
            ch.matchState2.lastMessage = "C";
            ch.matchState2.countBall();
            ch.matchState2.advanceBatter();
            ch.matchState2.countWicket();
            ch.matchState2.dismissalKind++;
            ch.matchState.ended = true;
            ch.matchState2.statusText = "C";
            ch.runActive = false;
            ch.runCount = 0;
            ch.fielders.waiting = false;
            ch.matchState.phase = 13;
            ch.matchState.replaying = true;
          }
          else if(ch.fielders.bigHit)
          {
            ch.matchState2.addRuns(6);
            ch.matchState2.addRunsConceded(6);
            ch.runActive = false;
            ch.runCount = 0;
            ch.fielders.waiting = false;
            ch.matchState.phase = 13;
          }
          else
          {
            // Otherwise only runs already completed while running (runCount) are credited.
            if(ch.runCount > 0)
            {
              ch.matchState2.addRuns(ch.runCount);
              ch.matchState2.addRunsConceded(ch.runCount);
            }
            ch.runActive = false;
            ch.fielders.waiting = false;
            ch.matchState.phase = 13;
          }
        }
      }
    }
  }
  /**
   * Only the keeper's part of update stops; a fielder animation in progress keeps running.
   */
  void destroy()
  {
    active = false;
  }
}
