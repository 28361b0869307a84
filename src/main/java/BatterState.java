/**
 * Drives the batter at the crease. start places the batter and settles who is on strike, setShot
 * picks a shot's animation, update advances that animation each tick, and playShot decides from
 * the ball's position relative to posX and anchorY whether and how the ball is struck. Most state
 * lives on the shared GameCanvas and its matchState, which these methods read and write directly,
 * so the batter, the ball and the score stay linked through that one object. Each delivery expects
 * start first, then an optional setShot, then repeated update calls, with playShot called when the
 * ball reaches the bat. A run-out flagged through runOutPending is settled by update over later
 * ticks. The shot animation tables are static, so every instance shares the shot chosen last.
 */
public final class BatterState {

   /**
    * While false, update returns without animating, moving or settling a run-out; start sets it
    * back to true.
    */
   public boolean active = true;

   /**
    * Shared game object holding the striker indexes, animStep, game-mode flags and the matchState
    * ball data that every method here reads and changes.
    */
   public GameCanvas canvas;

   /**
    * Shot code stored by setShot after any left-hand mirroring. start resets it to 0, which
    * matches no shot case in playShot.
    */
   public byte moveType;

   /**
    * Horizontal screen position. Every contact window in playShot and every relative deflection
    * target is measured from it, so moving the batter moves where balls are met. It is a byte, so
    * values must stay within -128..127.
    */
   public byte posX = 58;

   /**
    * Vertical reference for the batter; snapped contact heights and deflection targets are anchorY
    * plus a fixed offset.
    */
   public byte anchorY = -1;

   /**
    * Index into shotFrames. It is -1 when no frame has been shown yet, so the first swinging
    * update lands on index 0; playShot sets it to 0 when the ball is left alone.
    */
   public byte frame;

   /**
    * Set by setShot. While true, update plays the shot frames instead of stepping, and playShot
    * uses the per-shot tables instead of the leave checks.
    */
   public boolean swinging;

   /**
    * Marks that playShot has run for this delivery; start clears it.
    */
   public boolean shotPlayed;

   /**
    * Run-out progress: -1 when idle, then 0 and 1 as update counts toward settling the run-out.
    */
   public byte runOutStep = -1;

   /**
    * Request to move along the crease. update moves two pixels per tick until the limit is passed
    * and then clears it; the direction depends on batterFacing.
    */
   public boolean stepOut;

   /**
    * Counterpart of stepOut in the opposite direction; the two directions swap for a left-handed
    * batter.
    */
   public boolean stepBack;

   /**
    * Sprite source x for each frame number. Entries of shotFrames index this table and the three
    * below, so the four tables must stay in step.
    */
   public static final short[] frameX = {0, 20, 40, 59, 79, 98, 128, 148, 0, 22, 44, 67, 89, 108, 125, 145, 4, 25, 56, 83, 107, 126, 144, 0, 19, 34, 60, 95, 113, 147, 163, 0, 108};

   /**
    * Sprite source y for each frame number, read at the same index as frameX.
    */
   public static final short[] frameY = {0, 0, 0, 0, 0, 0, 0, 0, 48, 48, 46, 50, 50, 47, 48, 48, 97, 101, 101, 101, 101, 95, 100, 147, 151, 150, 154, 147, 147, 144, 144, 0, 47};

   /**
    * Sprite width for each frame number, read at the same index as frameX.
    */
   public static final byte[] frameWidth = {20, 20, 19, 20, 19, 30, 20, 16, 22, 21, 20, 22, 19, 17, 20, 28, 21, 31, 27, 24, 19, 18, 18, 19, 15, 26, 35, 18, 34, 16, 14, 17, 17, 20, 17};

   /**
    * Sprite height for each frame number, read at the same index as frameX.
    */
   public static final byte[] frameHeight = {48, 48, 46, 48, 50, 47, 48, 46, 48, 49, 55, 49, 51, 48, 46, 51, 50, 49, 51, 45, 45, 52, 44, 47, 50, 51, 45, 46, 47, 46, 47, 48, 48};

   /**
    * Frame numbers for the current shot, replaced whole by setShot. The field is static, so all
    * instances share the last shot chosen; it is null until the first setShot with a known code.
    */
   public static byte[] shotFrames;

   /**
    * Per-frame x adjustment for the drawn sprite, parallel to shotFrames and built with the same
    * length.
    */
   public static byte[] shotOffsetX;

   /**
    * Per-frame y adjustment, parallel to shotFrames and built with the same length.
    */
   public static byte[] shotOffsetY;

   /**
    * Chooses the branch inside each shot in playShot, and the leave check when not swinging. start
    * resets it to 0, which falls to the default branches in both places.
    */
   public byte stance;

   /**
    * Where the ball sat relative to posX at the last playShot: 1, 2 or 3. If the ball was outside
    * every band, it keeps its earlier value.
    */
   public byte zone;

   /**
    * Innermost selector in playShot; it is set to 1 just before the shot dispatch.
    */
   public byte subZone;

   /**
    * True for shots 7 and 9. setShot sets it and start clears it.
    */
   public boolean runningShot;

   /**
    * When true, update counts ticks toward settling a run-out; it is cleared once the run-out is
    * settled.
    */
   public boolean runOutPending;

   public byte cooldown;

   /**
    * Ticks since the last run-out step; it returns to 0 on every third update.
    */
   public byte runOutTicks;

   /**
    * Set when certain long shots draw a roll of 16 or more; start clears it.
    */
   public boolean edged;

   public boolean resolved;

   /**
    * How many more update ticks the mirror shift in update applies; start sets it to 4.
    */
   public byte mirrorSteps;

   /**
    * Set when update settles a run-out and has already moved the strike, so the next start does
    * not swap the striker again for the same odd run count. resetSwing clears it.
    */
   public boolean strikeRotated;

   /**
    * Only stores the canvas; position and flags keep their field defaults until start runs.
    */
   public BatterState(GameCanvas canvas) {
      this.canvas = canvas;
   }

   /**
    * Prepares the batter for a new delivery at (startX, startY). It settles who is on strike from
    * the last ball's runs, resets the shared swing state, takes handedness from the loaded roster
    * and clears every per-ball flag.
    */
   public final void start(int startX, int startY) {
      // An odd number of runs means the batsmen crossed, so the striker changes.
      if (this.canvas.animStep % 2 != 0 && !this.strikeRotated) {
         // The swap toggles between the two batsman indexes; if strikerIndex matched neither, it
         // becomes firstBatsmanIndex. With animStep 3 the striker changes; with animStep 2 the
         // striker stays.
         if (this.canvas.strikerIndex == this.canvas.firstBatsmanIndex) {
            this.canvas.strikerIndex = this.canvas.secondBatsmanIndex;
         } else {
            this.canvas.strikerIndex = this.canvas.firstBatsmanIndex;
         }
      }

      // This must follow the strike check, because resetSwing sets animStep to 0 and strikeRotated
      // to false and would erase the values the check reads.
      this.resetSwing();
      // Mode 1 loads the home roster; any other mode loads the away roster. rightHanded is read
      // after loading, so it refers to the batter at strikerIndex in that roster. Facing 2 means
      // right-handed and 1 left-handed, and setShot and update mirror their behaviour on this
      // value.
      if (this.canvas.gameMode == 1) {
         GameCanvas.loadTeamRoster(GameCanvas.teamNames[this.canvas.homeTeamIndex]);
         if (GameCanvas.rightHanded[this.canvas.strikerIndex]) {
            this.canvas.batterFacing = 2;
         } else {
            this.canvas.batterFacing = 1;
         }
      } else {
         GameCanvas.loadTeamRoster(GameCanvas.teamNames[this.canvas.awayTeamIndex]);
         if (GameCanvas.rightHanded[this.canvas.strikerIndex]) {
            this.canvas.batterFacing = 2;
         } else {
            this.canvas.batterFacing = 1;
         }
      }

      // These are narrowing casts: a startX of 130 would wrap to -126, so callers must pass values
      // that fit in a byte.
      this.posX = (byte)startX;
      this.anchorY = (byte)startY;
      this.moveType = 0;
      this.active = true;
      this.runningShot = false;
      // Starting before the first frame means the first swinging update shows shotFrames[0].
      this.frame = -1;
      this.swinging = false;
      this.shotPlayed = false;
      this.runOutStep = -1;
      this.runOutPending = false;
      this.stepBack = false;
      this.stepOut = false;
      // All three selectors go back to 0. A playShot made before they are set again reaches only
      // default branches.
      this.stance = 0;
      this.zone = 0;
      this.subZone = 0;
      this.cooldown = 30;
      this.runOutTicks = 0;
      this.edged = false;
      this.resolved = false;
      // Allows four ticks of mirror shift in update before matchState.mirrored is cleared.
      this.mirrorSteps = 4;
   }

   /**
    * Restores the bat geometry, which is static on GameCanvas and so shared, along with the canvas
    * contact and swing flags. Zeroing animStep here is why start reads the run count before
    * calling this.
    */
   private final void resetSwing() {
      GameCanvas.batFrame = 2;
      GameCanvas.batTop = 29;
      GameCanvas.batLeft = 3;
      GameCanvas.batLength = 27;
      this.canvas.batContact = false;
      this.canvas.animStep = 0;
      this.canvas.swingingForward = false;
      this.canvas.batFlipped = true;
      this.strikeRotated = false;
   }

   /**
    * Selects a shot. It mirrors the code for a left-handed batter in mode 1, marks the batter as
    * swinging, and installs the frame and offset tables that update then steps through.
    */
   public final void setShot(int shot) {
      // Left-handed batters play the mirrored shot.
      if (this.canvas.gameMode == 1 && this.canvas.batterFacing == 1) {
         // Swaps 1 with 3, 4 with 6 and 7 with 9, leaving 2, 5 and 8 unchanged. A left-handed shot
         // 4 therefore plays shot 6 and uses frames 25 to 28.
         if (shot == 1) {
            shot = 3;
         } else if (shot == 3) {
            shot = 1;
         } else if (shot == 4) {
            shot = 6;
         } else if (shot == 6) {
            shot = 4;
         } else if (shot == 7) {
            shot = 9;
         } else if (shot == 9) {
            shot = 7;
         }
      }

      // Both fields are set before the tables, so the stored moveType is the mirrored code and
      // playShot dispatches on it. A code outside 1..9 still sets swinging but leaves the static
      // tables holding the previous shot.
      this.swinging = true;
      this.moveType = (byte)shot;
      // Each branch builds fresh arrays of equal length. Only the length of shotFrames limits how
      // far update advances frame.
      byte[] frames;
      byte[] offsetX;
      byte[] offsetY;
      // Frames pair with offsets by position. For shot 1, frame 7 is shifted by (1, 2), frame 5 by
      // (-12, 2) and frame 6 by (-1, -1).
      if (shot == 1) {
         frames = new byte[]{7, 5, 6};
         offsetX = new byte[]{1, -12, -1};
         offsetY = new byte[]{2, 2, -1};
         shotFrames = frames;
         shotOffsetX = offsetX;
         shotOffsetY = offsetY;
      } else if (shot == 2) {
         frames = new byte[]{29, 30};
         offsetX = new byte[]{2, 4};
         offsetY = new byte[]{0, 0};
         shotFrames = frames;
         shotOffsetX = offsetX;
         shotOffsetY = offsetY;
      } else if (shot == 3) {
         frames = new byte[]{3, 16, 17, 18};
         offsetX = new byte[]{-4, -2, -1, -5};
         offsetY = new byte[]{2, 1, 0, 1};
         shotFrames = frames;
         shotOffsetX = offsetX;
         shotOffsetY = offsetY;
      } else if (shot == 4) {
         frames = new byte[]{9, 11, 12};
         offsetX = new byte[]{-8, -11, -11};
         offsetY = new byte[]{1, 4, 1};
         shotFrames = frames;
         shotOffsetX = offsetX;
         shotOffsetY = offsetY;
      } else if (shot == 5) {
         frames = new byte[]{7, 14};
         offsetX = new byte[]{-1, -4};
         offsetY = new byte[]{1, 7};
         shotFrames = frames;
         shotOffsetX = offsetX;
         shotOffsetY = offsetY;
      } else if (shot == 6) {
         frames = new byte[]{25, 26, 27, 28};
         offsetX = new byte[]{-10, -21, -6, -4};
         offsetY = new byte[]{-1, 6, 7, 6};
         shotFrames = frames;
         shotOffsetX = offsetX;
         shotOffsetY = offsetY;
      } else if (shot == 7) {
         // Shots 7 and 9 have five frames each and are the only shots that set runningShot.
         frames = new byte[]{2, 3, 11, 12, 4};
         offsetX = new byte[]{-6, -11, -13, -13, -14};
         offsetY = new byte[]{4, 4, 5, 2, 0};
         this.runningShot = true;
         shotFrames = frames;
         shotOffsetX = offsetX;
         shotOffsetY = offsetY;
      } else if (shot == 8) {
         frames = new byte[]{8, 3, 23, 24};
         offsetX = new byte[]{-3, -5, -4, -2};
         offsetY = new byte[]{-1, 2, 4, 1};
         shotFrames = frames;
         shotOffsetX = offsetX;
         shotOffsetY = offsetY;
      } else if (shot == 9) {
         // Frame 14 appears twice, so the first two ticks show the same sprite with different
         // offsets.
         frames = new byte[]{14, 14, 19, 20, 21};
         offsetX = new byte[]{-3, -5, -9, -6, -3};
         offsetY = new byte[]{0, 4, 6, 6, -1};
         this.runningShot = true;
         shotFrames = frames;
         shotOffsetX = offsetX;
         shotOffsetY = offsetY;
      }
   }

   /**
    * Called once per tick. It advances a swing animation, or applies the mirror shift and crease
    * stepping when not swinging, and then advances any pending run-out.
    */
   public final void update() {
      if (this.active) {
         if (this.swinging) {
            // Advances one frame per call and then holds on the last. With shot 2's two frames,
            // frame goes -1, 0, 1 and stays at 1. The null check covers a swing flagged before any
            // table was set.
            if (shotFrames != null && this.frame < shotFrames.length - 1) {
               ++this.frame;
            }
         } else {
            // The condition reduces to autoFielding or gameMode 2. Each call subtracts
            // matchState.adjust from posX, so with mirrorSteps at 4 the batter moves by four times
            // adjust in all before mirrored is cleared. Only start refills mirrorSteps.
            if ((this.canvas.autoFielding || this.canvas.gameMode == 2 && !this.canvas.autoFielding) && this.canvas.matchState.mirrored) {
               this.posX -= this.canvas.matchState.adjust;
               --this.mirrorSteps;
               if (this.mirrorSteps <= 0) {
                  this.canvas.matchState.mirrored = false;
               }
            }

            // Manual stepping applies only to a user-controlled batter in mode 1. It happens only
            // while not swinging, because this whole block sits in the non-swinging branch.
            if (!this.canvas.autoFielding && this.canvas.gameMode == 1) {
               // For a right-handed batter, stepping out moves left and stepping back moves right.
               // From 58, stepping out runs 56, 54 ... 42, 40 and then stops, since 40 is not
               // above 41; stepping back runs 60 ... 82 and stops there.
               if (this.canvas.batterFacing == 2) {
                  if (this.stepOut) {
                     if (this.posX > 41) {
                        this.posX -= 2;
                     } else {
                        this.stepOut = false;
                     }
                  } else if (this.stepBack) {
                     if (this.posX < 82) {
                        this.posX += 2;
                     } else {
                        this.stepBack = false;
                     }
                  }
               } else if (this.stepBack) {
                  if (this.posX > 41) {
                     this.posX -= 2;
                  } else {
                     this.stepBack = false;
                  }
               } else if (this.stepOut) {
                  if (this.posX < 82) {
                     this.posX += 2;
                  } else {
                     this.stepOut = false;
                  }
               }
            }
         }

         // The run-out countdown runs whether or not the batter is swinging. Every third tick
         // moves runOutStep from -1 to 0 and then to 1, and the third period settles it, so
         // settlement comes nine ticks after runOutPending is set with runOutStep at -1.
         if (this.runOutPending) {
            ++this.runOutTicks;
            if (this.runOutTicks == 3) {
               this.runOutTicks = 0;
               if (this.runOutStep < 1) {
                  ++this.runOutStep;
                  // Returning here ends the tick early; nothing follows the run-out block in the
                  // method.
                  return;
               }

               // To settle the run-out, animStep runs are credited to batter and bowler before the
               // striker changes. strikeRotated is then set so that the next start leaves the
               // strike as set here.
               this.canvas.swingingForward = false;
               this.runOutPending = false;
               this.runOutStep = -1;
               this.canvas.addBatterRuns(this.canvas.animStep);
               this.canvas.addBowlerRuns(this.canvas.animStep);
               this.strikeRotated = true;
               // With an odd count, the batter at strikerIndex is marked dismissed, a ball faced
               // is added and rotateStrike is called.
               if (this.canvas.animStep % 2 != 0) {
                  GameCanvas.dismissed[this.canvas.strikerIndex] = true;
                  GameCanvas.dismissalType[this.canvas.strikerIndex] = 3;
                  this.canvas.lastNotice = "R";
                  this.canvas.addBallFaced();
                  this.canvas.rotateStrike();
                  this.canvas.matchState.deflected = true;
                  // wicketState is reset to 0 only when matchState.bouncer is false; otherwise it
                  // keeps its current value. The same rule repeats in the other two branches.
                  if (!this.canvas.matchState.bouncer) {
                     this.canvas.wicketState = 0;
                  }

                  this.canvas.bowlerNameLabel = "R";
               } else if (this.canvas.strikerIndex == this.canvas.firstBatsmanIndex) {
                  this.canvas.strikerIndex = this.canvas.secondBatsmanIndex;
                  GameCanvas.dismissed[this.canvas.secondBatsmanIndex] = true;
                  GameCanvas.dismissalType[this.canvas.strikerIndex] = 3;
                  this.canvas.lastNotice = "R";
                  this.canvas.rotateStrike();
                  this.canvas.matchState.deflected = true;
                  if (!this.canvas.matchState.bouncer) {
                     this.canvas.wicketState = 0;
                  }

                  this.canvas.bowlerNameLabel = "R";
               } else {
                  this.canvas.strikerIndex = this.canvas.firstBatsmanIndex;
                  GameCanvas.dismissed[this.canvas.firstBatsmanIndex] = true;
                  GameCanvas.dismissalType[this.canvas.strikerIndex] = 3;
                  this.canvas.lastNotice = "R";
                  this.canvas.rotateStrike();
                  this.canvas.matchState.deflected = true;
                  if (!this.canvas.matchState.bouncer) {
                     this.canvas.wicketState = 0;
                  }

                  this.canvas.bowlerNameLabel = "R";
               }

               // Every settling path, odd or even, ends by setting matchState.phase to 15.
               this.canvas.matchState.phase = 15;
            }
         }
      }
   }

   /**
    * Decides what happens when the ball reaches the batter. It sorts matchState.screenX into a
    * zone, then for a swing looks up moveType, stance, zone and subZone in nested switches. Each
    * leaf tests a narrower window around posX; if the ball is inside, it may snap the ball to a
    * bat point and then pass it on through matchState.deflectTo or matchState.hitTo. Without a
    * swing, only the stance decides whether the ball is deflected.
    */
   public final void playShot() {
      this.shotPlayed = true;
      // Zone of the ball relative to the batter: 1 in front, 2 behind, 3 beyond.
      if (this.canvas.matchState.screenX >= this.posX - 2 && this.canvas.matchState.screenX < this.posX + 13) {
         this.zone = 1;
      } else if (this.canvas.matchState.screenX >= this.posX - 17 && this.canvas.matchState.screenX < this.posX - 2) {
         this.zone = 2;
      } else if (this.canvas.matchState.screenX >= this.posX + 13 && this.canvas.matchState.screenX < this.posX + 27) {
         this.zone = 3;
      }

      // Every path out of this switch reaches the return after it, so break shot and return inside
      // it have the same effect. Each call makes at most one deflectTo or hitTo call.
      if (this.swinging) {
         this.subZone = 1;
         shot: switch (this.moveType) {
            // Shot 1: stance 1 deflects zone 1 balls and hits zone 2 balls, while stances 2 and 3
            // only deflect zone 1 balls, to targets left of posX with the flag set.
            case 1:
               switch (this.stance) {
                  case 1:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                              case 3:
                                 // Windows are inclusive and relative to posX. With posX 58 this
                                 // one accepts screenX 63 to 74; a ball short of 63 is instead
                                 // snapped to the bat and sent behind.
                                 if (this.canvas.matchState.screenX >= this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 16) {
                                    this.canvas.matchState.deflectTo(this.posX - 7, this.anchorY + 57, 4, false);
                                    break shot;
                                 }
                                 if (this.canvas.matchState.screenX < this.posX + 5) {
                                    // Setting screenX and ballY before deflectTo makes the
                                    // deflection start from the bat's contact point rather than
                                    // from where the ball was.
                                    this.canvas.matchState.screenX = (short)(this.posX + 1);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 14);
                                    this.canvas.matchState.deflectTo(this.posX - 9, this.anchorY + 60, 3, false);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        case 2:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 15) {
                                    this.canvas.matchState.screenX = (short)(this.posX - 9);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 15);
                                    // The last argument to hitTo grows with the roll: a roll of 4
                                    // gives 140 + 5 * 2 = 150.
                                    byte roll = (byte)this.canvas.randomInt(5);
                                    this.canvas.matchState.hitTo(0, 20, 1, 140 + (roll + 1) * 2);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  case 2:
                     switch (this.zone) {
                        case 1:
                           if (this.canvas.matchState.screenX >= this.posX + 4 && this.canvas.matchState.screenX <= this.posX + 15) {
                              this.canvas.matchState.deflectTo(this.posX - 6, this.anchorY + 54, 2, true);
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  case 3:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 16) {
                                    this.canvas.matchState.deflectTo(this.posX - 4, this.anchorY + 54, 2, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        default:
                           return;
                     }
                  default:
                     return;
               }
               break;
            // Shot 2: stance 1 deflects toward targets right of posX, while stances 2 and 3 share
            // one window that deflects to posX - 4.
            case 2:
               switch (this.stance) {
                  case 1:
                     switch (this.zone) {
                        case 1:
                           // These are two adjacent windows. With posX 58, screenX 63..70 snaps
                           // the ball and deflects it to posX + 18, and 71..72 deflects it further
                           // out to posX + 30 with the flag set.
                           if (this.canvas.matchState.screenX >= this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 12) {
                              this.canvas.matchState.screenX = (short)(this.posX + 8);
                              this.canvas.matchState.ballY = (short)(this.anchorY + 14);
                              this.canvas.matchState.deflectTo(this.posX + 18, this.anchorY + 54, 2, false);
                              break shot;
                           }
                           if (this.canvas.matchState.screenX > this.posX + 12 && this.canvas.matchState.screenX <= this.posX + 14) {
                              this.canvas.matchState.deflectTo(this.posX + 30, this.anchorY + 56, 2, true);
                           }
                           return;
                        default:
                           return;
                     }
                  case 2:
                  case 3:
                     switch (this.zone) {
                        case 1:
                           if (this.canvas.matchState.screenX >= this.posX + 6 && this.canvas.matchState.screenX <= this.posX + 14) {
                              this.canvas.matchState.deflectTo(this.posX - 4, this.anchorY + 55, 2, true);
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  default:
                     return;
               }
               break;
            // Shot 3: stance 1 hits in all three zones, mostly with longRange set, while stances 2
            // and 3 only deflect zone 1 balls.
            case 3:
               switch (this.stance) {
                  case 1:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1: {
                                 this.canvas.matchState.screenX = (short)(this.posX + 7);
                                 this.canvas.matchState.ballY = (short)(this.anchorY + 11);
                                 // longRange is raised on matchState before the hit. For this leaf
                                 // a roll of 0 gives 330 + 1 * 10 = 340.
                                 this.canvas.matchState.longRange = true;
                                 byte roll = (byte)this.canvas.randomInt(20);
                                 this.canvas.matchState.hitTo(0, 20, 2, 330 + (roll + 1) * 10);
                                 return;
                              }
                              case 2:
                                 if (this.canvas.matchState.screenX >= this.posX && this.canvas.matchState.screenX <= this.posX + 13) {
                                    this.canvas.matchState.deflectTo(this.posX + 21, this.anchorY + 60, 4, true);
                                    return;
                                 }
                                 break;
                              case 3: {
                                 this.canvas.matchState.screenX = (short)(this.posX + 7);
                                 this.canvas.matchState.ballY = (short)(this.anchorY + 11);
                                 this.canvas.matchState.longRange = true;
                                 byte roll = (byte)this.canvas.randomInt(10);
                                 this.canvas.matchState.hitTo(0, 20, 4, 290 + (roll + 1) * 10);
                                 break;
                              }
                              default:
                                 break;
                           }
                           break;
                        case 2:
                           switch (this.subZone) {
                              case 1:
                                 // This test adds 4 to screenX, so it passes for screenX of at
                                 // least posX - 9, for example 49 when posX is 58.
                                 if (this.canvas.matchState.screenX + 4 >= this.posX - 5) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 3);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 12);
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(30, 30, 4, 250 + (roll + 1) * 10);
                                    return;
                                 }
                                 break;
                              case 3:
                                 if (this.canvas.matchState.screenX + 4 >= this.posX - 5) {
                                    this.canvas.matchState.screenX = (short)(this.posX - 1);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 12);
                                    this.canvas.matchState.hitTo(70, 20, 1, 50);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        case 3:
                           switch (this.subZone) {
                              case 1:
                                 // Only an upper bound is tested, since zone 3 already places the
                                 // ball at posX + 13 or beyond; with posX 58 that means 71..84.
                                 if (this.canvas.matchState.screenX <= this.posX + 26) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 21);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 3);
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(20);
                                    this.canvas.matchState.hitTo(20, 20, 2, 330 + (roll + 1) * 10);
                                    break shot;
                                 }
                                 return;
                              case 3:
                                 if (this.canvas.matchState.screenX <= this.posX + 26) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 21);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 3);
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(0, 20, 4, 400 + (roll + 1) * 10);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        default:
                           return;
                     }
                     break;
                  case 2:
                  case 3:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX && this.canvas.matchState.screenX <= this.posX + 14) {
                                    this.canvas.matchState.deflectTo(this.posX - 8, this.anchorY + 58, 2, true);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  default:
                     return;
               }
               break;
            // Shot 4: each stance deflects zone 1 balls forward and sends zone 2 balls through
            // hitTo, with a first argument of 0, 30 and 60 for stances 1, 2 and 3.
            case 4:
               switch (this.stance) {
                  case 1:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX >= this.posX - 6 && this.canvas.matchState.screenX <= this.posX + 5) {
                                    this.canvas.matchState.deflectTo(this.posX + 7, this.anchorY + 65, 3, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        case 2:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX >= this.posX - 15 && this.canvas.matchState.screenX <= this.posX - 7) {
                                    this.canvas.matchState.screenX = (short)(this.posX - 8);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 29);
                                    byte roll = (byte)this.canvas.randomInt(5);
                                    this.canvas.matchState.hitTo(0, 20, 3, 70 + (roll + 1) * 10);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  case 2:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 4 && this.canvas.matchState.screenX <= this.posX + 8) {
                                    this.canvas.matchState.deflectTo(this.posX + 12, this.anchorY + 58, 3, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        case 2:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX >= this.posX - 15 && this.canvas.matchState.screenX <= this.posX - 7) {
                                    this.canvas.matchState.screenX = (short)(this.posX - 9);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 33);
                                    byte roll = (byte)this.canvas.randomInt(3);
                                    // This leaf uses roll * 10 without the +1, so a roll of 0
                                    // gives exactly 70.
                                    this.canvas.matchState.hitTo(30, 30, 3, 70 + roll * 10);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  case 3:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 4 && this.canvas.matchState.screenX <= this.posX + 4) {
                                    this.canvas.matchState.deflectTo(this.posX + 12, this.anchorY + 58, 3, true);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break shot;
                        case 2:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX >= this.posX - 15 && this.canvas.matchState.screenX <= this.posX - 7) {
                                    this.canvas.matchState.screenX = (short)(this.posX - 10);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 38);
                                    byte roll = (byte)this.canvas.randomInt(3);
                                    this.canvas.matchState.hitTo(60, 20, 3, 70 + roll * 10);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        default:
                           return;
                     }
                  default:
                     return;
               }
               break;
            // Shot 5 never calls hitTo; every outcome is a deflectTo with the flag false.
            case 5:
               switch (this.stance) {
                  case 1:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 1 && this.canvas.matchState.screenX <= this.posX + 10) {
                                    this.canvas.matchState.deflectTo(this.posX + 7, this.anchorY + 60, 3, false);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        default:
                           return;
                     }
                  case 2:
                  case 3:
                     switch (this.zone) {
                        case 1:
                        case 2:
                        case 3:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                                 // posX - 1 - 4 is posX - 5, so the window runs from posX - 5 to
                                 // posX + 2. Balls just right of it, up to posX + 9, are deflected
                                 // forward to posX + 15 instead.
                                 if (this.canvas.matchState.screenX >= this.posX - 1 - 4 && this.canvas.matchState.screenX <= this.posX + 2) {
                                    this.canvas.matchState.screenX = (short)(this.posX - 1);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 31);
                                    this.canvas.matchState.deflectTo(this.posX - 5, this.anchorY + 60, 3, false);
                                    return;
                                 }
                                 if (this.canvas.matchState.screenX > this.posX + 2 && this.canvas.matchState.screenX <= this.posX + 9) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, false);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  default:
                     return;
               }
               break;
            // Shot 6: stance 1 only deflects, while stances 2 and 3 send balls in their first
            // windows through hitTo and deflect the rest. Stance 2 raises longRange for its hits
            // and stance 3 does not.
            case 6:
               switch (this.stance) {
                  case 1:
                     switch (this.zone) {
                        case 1:
                           // Zone 1 of shot 6 in stance 1 deflects with no window check at all.
                           this.canvas.matchState.deflectTo(this.posX - 13, this.anchorY + 61, 2, true);
                           return;
                        case 2:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 4) {
                                    this.canvas.matchState.deflectTo(this.posX - 13, this.anchorY + 61, 2, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        case 3:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX <= this.posX + 6) {
                                    this.canvas.matchState.deflectTo(this.posX - 17, this.anchorY + 63, 2, false);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  case 2:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1:
                                 // The two windows overlap from posX - 3 to posX + 3, and the
                                 // first test wins there. The deflection therefore applies only
                                 // from posX + 4 to posX + 6.
                                 if (this.canvas.matchState.screenX >= this.posX - 8 && this.canvas.matchState.screenX <= this.posX + 3) {
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(0, 20, 4, 140 + (roll + 1) * 10);
                                    break;
                                 }
                                 if (this.canvas.matchState.screenX >= this.posX - 3 && this.canvas.matchState.screenX <= this.posX + 6) {
                                    this.canvas.matchState.deflectTo(this.posX - 6, this.anchorY + 59, 2, true);
                                    break;
                                 }
                                 return;
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 3 && this.canvas.matchState.screenX <= this.posX + 6) {
                                    this.canvas.matchState.deflectTo(this.posX - 6, this.anchorY + 59, 2, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                           break;
                        case 2:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX >= this.posX - 6 && this.canvas.matchState.screenX <= this.posX + 5) {
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(10, 30, 4, 140 + (roll + 1) * 10);
                                    break shot;
                                 }
                                 return;
                              case 2:
                                 if (this.canvas.matchState.screenX >= this.posX - 3 && this.canvas.matchState.screenX <= this.posX + 6) {
                                    this.canvas.matchState.deflectTo(this.posX - 6, this.anchorY + 59, 2, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        case 3:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX >= this.posX + 16 && this.canvas.matchState.screenX <= this.posX + 24) {
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(0, 20, 4, 140 + (roll + 1) * 10);
                                    return;
                                 }
                                 break;
                              case 2:
                                 if (this.canvas.matchState.screenX >= this.posX + 10 && this.canvas.matchState.screenX <= this.posX + 15) {
                                    // This target is a fixed screen point, not one relative to
                                    // posX or anchorY.
                                    this.canvas.matchState.deflectTo(118, -7, 3, false);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  case 3:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1:
                                 // The first window wins on overlap: posX - 3 to posX - 1 gets the
                                 // hitTo, and posX to posX + 6 gets the deflection.
                                 if (this.canvas.matchState.screenX >= this.posX - 8 && this.canvas.matchState.screenX <= this.posX - 1) {
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(0, 20, 4, 140 + (roll + 1) * 10);
                                    return;
                                 }
                                 if (this.canvas.matchState.screenX >= this.posX - 3 && this.canvas.matchState.screenX <= this.posX + 6) {
                                    this.canvas.matchState.deflectTo(this.posX - 6, this.anchorY + 59, 2, true);
                                    return;
                                 }
                                 break;
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 3 && this.canvas.matchState.screenX <= this.posX + 6) {
                                    this.canvas.matchState.deflectTo(this.posX - 6, this.anchorY + 59, 2, true);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break shot;
                        case 2:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX >= this.posX - 9 && this.canvas.matchState.screenX <= this.posX - 2) {
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(0, 20, 2, 70 + (roll + 1) * 10);
                                    break shot;
                                 }
                                 return;
                              case 2:
                                 if (this.canvas.matchState.screenX >= this.posX - 3 && this.canvas.matchState.screenX <= this.posX + 6) {
                                    this.canvas.matchState.deflectTo(this.posX - 6, this.anchorY + 59, 2, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        default:
                           return;
                     }
                  default:
                     return;
               }
               break;
            // Shot 7 treats zones 1 and 3 alike with one deflection window and uses zone 2 for its
            // long hits. The window from posX - 7 to posX + 3 with target posX + 15 repeats
            // through every stance.
            case 7:
               switch (this.stance) {
                  case 1:
                     switch (this.zone) {
                        case 1:
                        case 3:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 7 && this.canvas.matchState.screenX <= this.posX + 3) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        case 2:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX >= this.posX - 15 && this.canvas.matchState.screenX <= this.posX - 7) {
                                    this.canvas.matchState.screenX = (short)(this.posX - 10);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 31);
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(20);
                                    // edged is set for rolls of 16 and above, and the last
                                    // argument uses roll * 10: a roll of 17 gives 570 and sets
                                    // edged.
                                    if (roll >= 16) {
                                       this.edged = true;
                                    }
                                    this.canvas.matchState.hitTo(50, 30, 3, 400 + roll * 10);
                                    return;
                                 }
                                 if (this.canvas.matchState.screenX > this.posX - 7 && this.canvas.matchState.screenX <= this.posX + 3) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                    return;
                                 }
                                 break;
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 7 && this.canvas.matchState.screenX <= this.posX + 3) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  case 2:
                     switch (this.zone) {
                        case 1:
                        case 3:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 7 && this.canvas.matchState.screenX <= this.posX + 3) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        case 2:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX >= this.posX - 15 && this.canvas.matchState.screenX <= this.posX - 7) {
                                    this.canvas.matchState.screenX = (short)(this.posX - 11);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 35);
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(50, 30, 3, 280 + roll * 10);
                                    return;
                                 }
                                 if (this.canvas.matchState.screenX > this.posX - 7 && this.canvas.matchState.screenX <= this.posX + 3) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                    return;
                                 }
                                 break;
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 7 && this.canvas.matchState.screenX <= this.posX + 3) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  case 3:
                     switch (this.zone) {
                        case 1:
                        case 3:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 7 && this.canvas.matchState.screenX <= this.posX + 3) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        case 2:
                           switch (this.subZone) {
                              case 1:
                                 // Stance 3 of shot 7 wants the ball further back, from posX - 24
                                 // to posX - 12, than stances 1 and 2, which use posX - 15 to posX
                                 // - 7.
                                 if (this.canvas.matchState.screenX >= this.posX - 24 && this.canvas.matchState.screenX <= this.posX - 12) {
                                    this.canvas.matchState.screenX = (short)(this.posX - 12);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 39);
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(60, 20, 3, 250 + roll * 10);
                                    break;
                                 }
                                 if (this.canvas.matchState.screenX > this.posX - 7 && this.canvas.matchState.screenX <= this.posX + 3) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                    break;
                                 }
                                 return;
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 7 && this.canvas.matchState.screenX <= this.posX + 3) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                           break;
                        default:
                           return;
                     }
                     break;
                  default:
                     return;
               }
               break;
            // Shot 8: every stance shares the deflection window from posX + 6 to posX + 10, aimed
            // at posX + 15. Only the first zone 1 window changes by stance: stance 1 deflects
            // behind, and stances 2 and 3 call hitTo with fixed last arguments of 100 and 75.
            case 8:
               switch (this.stance) {
                  case 1:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1:
                                 // The windows overlap from posX + 6 to posX + 8, where the first
                                 // wins, so the second deflection takes only posX + 9 and posX +
                                 // 10.
                                 if (this.canvas.matchState.screenX >= this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 8) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 1);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 23);
                                    this.canvas.matchState.deflectTo(this.posX - 9, this.anchorY + 80, 3, false);
                                    break;
                                 }
                                 if (this.canvas.matchState.screenX > this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 10) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                    break;
                                 }
                                 return;
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX > this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 10) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                           break;
                        case 2:
                        case 3:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX > this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 10) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  case 2:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX >= this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 6) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 1);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 33);
                                    this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(70, 20, 4, 100);
                                    break;
                                 }
                                 if (this.canvas.matchState.screenX > this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 10) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                    break;
                                 }
                                 return;
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX > this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 10) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                           break;
                        case 2:
                        case 3:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX > this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 10) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  case 3:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX >= this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 8) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 1);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 39);
                                    this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(80, 10, 4, 75);
                                    return;
                                 }
                                 if (this.canvas.matchState.screenX > this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 10) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                    return;
                                 }
                                 break;
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX > this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 10) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break shot;
                        case 2:
                        case 3:
                           switch (this.subZone) {
                              case 1:
                                 if (this.canvas.matchState.screenX > this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 10) {
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        default:
                           return;
                     }
                  default:
                     return;
               }
               break;
            // Shot 9: stance 1 handles all three zones in one branch, while stances 2 and 3 split
            // them. The window from posX - 1 to posX + 5 often snaps the ball to posX + 2, anchorY
            // + 34 before deflecting.
            case 9:
               switch (this.stance) {
                  case 1:
                     switch (this.zone) {
                        case 1:
                        case 2:
                        case 3:
                           switch (this.subZone) {
                              case 1:
                                 // This first window serves every zone. edged follows the roll as
                                 // in shot 7, and the zone picks the first hitTo argument: 30 for
                                 // zone 1 and 60 for zone 2.
                                 if (this.canvas.matchState.screenX >= this.posX - 14 && this.canvas.matchState.screenX <= this.posX - 2) {
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(20);
                                    if (roll >= 16) {
                                       this.edged = true;
                                    }
                                    if (this.zone == 1) {
                                       this.canvas.matchState.hitTo(30, 30, 4, 400 + (roll + 1) * 10);
                                       return;
                                    }
                                    if (this.zone == 2) {
                                       this.canvas.matchState.hitTo(60, 20, 4, 400 + (roll + 1) * 10);
                                    }
                                    break;
                                 }
                                 if (this.canvas.matchState.screenX > this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 5 && this.zone == 3) {
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(20);
                                    if (roll >= 16) {
                                       this.edged = true;
                                    }
                                    this.canvas.matchState.hitTo(20, 30, 4, 400 + (roll + 1) * 10);
                                    break;
                                 }
                                 return;
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX > this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 5) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 2);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 34);
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, false);
                                 }
                                 return;
                              default:
                                 return;
                           }
                           break shot;
                        default:
                           return;
                     }
                  case 2:
                     switch (this.zone) {
                        case 1:
                           switch (this.subZone) {
                              case 1:
                              case 3:
                                 // The window has backward and forward halves. posX - 14 to posX -
                                 // 2 sends the ball with a first argument of 30, and posX - 1 to
                                 // posX + 5 with 20. Both compute the last argument as 290 + (roll
                                 // + 1) * 10.
                                 if (this.canvas.matchState.screenX >= this.posX - 14 && this.canvas.matchState.screenX <= this.posX - 2) {
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(30, 30, 4, 290 + (roll + 1) * 10);
                                    return;
                                 }
                                 if (this.canvas.matchState.screenX > this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 5) {
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(20, 30, 4, 290 + (roll + 1) * 10);
                                    return;
                                 }
                                 break;
                              case 2:
                                 if (this.canvas.matchState.screenX > this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 5) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 2);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 34);
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        case 2:
                           switch (this.subZone) {
                              case 1:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 14 && this.canvas.matchState.screenX <= this.posX - 2) {
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    this.canvas.matchState.hitTo(60, 30, 4, 290 + (roll + 1) * 10);
                                    return;
                                 }
                                 if (this.canvas.matchState.screenX > this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 5) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 2);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 34);
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                    return;
                                 }
                                 break;
                              case 2:
                                 if (this.canvas.matchState.screenX > this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 5) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 2);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 34);
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        case 3:
                           switch (this.subZone) {
                              case 1:
                              case 3:
                                 if (this.canvas.matchState.screenX > this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 5) {
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    // Zone 3 here uses a base of 370, the largest of stance 2's
                                    // hits, so a roll of 0 gives 380.
                                    this.canvas.matchState.hitTo(10, 30, 4, 370 + (roll + 1) * 10);
                                    break shot;
                                 }
                                 return;
                              case 2:
                                 if (this.canvas.matchState.screenX > this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 5) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 2);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 34);
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                        default:
                           return;
                     }
                     break;
                  case 3:
                     switch (this.zone) {
                        case 1:
                        case 2:
                           switch (this.subZone) {
                              case 1:
                              case 3:
                                 if (this.canvas.matchState.screenX >= this.posX - 14 && this.canvas.matchState.screenX <= this.posX - 2) {
                                    this.canvas.matchState.longRange = true;
                                    byte roll = (byte)this.canvas.randomInt(10);
                                    // Stance 3 uses a base of 250 with a first argument of 60 for
                                    // the backward window, so a roll of 2 gives 280.
                                    this.canvas.matchState.hitTo(60, 20, 4, 250 + (roll + 1) * 10);
                                    break;
                                 }
                                 if (this.canvas.matchState.screenX > this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 5) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 2);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 34);
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                    break;
                                 }
                                 return;
                              case 2:
                                 if (this.canvas.matchState.screenX > this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 5) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 2);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 34);
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 return;
                              default:
                                 return;
                           }
                           break;
                        case 3:
                           switch (this.subZone) {
                              case 1:
                              case 2:
                              case 3:
                                 if (this.canvas.matchState.screenX > this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 5) {
                                    this.canvas.matchState.screenX = (short)(this.posX + 2);
                                    this.canvas.matchState.ballY = (short)(this.anchorY + 34);
                                    this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
                                 }
                                 break;
                              default:
                                 break;
                           }
                           break;
                        default:
                           break;
                     }
                     break;
                  default:
                     break;
               }
               break;
            default:
               break;
         }
         return;
      }

      // Reached only when not swinging. The frame is set to 0, and only the stance decides the
      // outcome, with narrower windows than a swing.
      this.frame = 0;
      switch (this.stance) {
         case 1:
            // Stance 1 uses strict bounds: with posX 58, only screenX 62 to 72 is deflected.
            if (this.canvas.matchState.screenX > this.posX + 3 && this.canvas.matchState.screenX < this.posX + 15) {
               this.canvas.matchState.deflectTo(this.posX + 20, this.anchorY + 60, 3, true);
            }
            break;
         case 2:
            // Stances 2 and 3 share these windows and differ only in the snapped ballY, anchorY +
            // 28 versus anchorY + 39. A ball from posX - 2 to posX + 5 is snapped and sent back to
            // posX - 5; one from posX + 6 to posX + 12 is deflected forward to posX + 15.
            if (this.canvas.matchState.screenX >= this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 5) {
               this.canvas.matchState.screenX = (short)(this.posX + 3);
               this.canvas.matchState.ballY = (short)(this.anchorY + 28);
               this.canvas.matchState.deflectTo(this.posX - 5, this.anchorY + 60, 3, false);
               return;
            }

            if (this.canvas.matchState.screenX > this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 12) {
               this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
               return;
            }
            break;
         case 3:
            if (this.canvas.matchState.screenX >= this.posX - 2 && this.canvas.matchState.screenX <= this.posX + 5) {
               this.canvas.matchState.screenX = (short)(this.posX + 3);
               this.canvas.matchState.ballY = (short)(this.anchorY + 39);
               this.canvas.matchState.deflectTo(this.posX - 5, this.anchorY + 60, 3, false);
               return;
            }

            if (this.canvas.matchState.screenX > this.posX + 5 && this.canvas.matchState.screenX <= this.posX + 12) {
               this.canvas.matchState.deflectTo(this.posX + 15, this.anchorY + 60, 3, true);
               return;
            }
            break;
         default:
            break;
      }
   }
}
