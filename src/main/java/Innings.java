/*
 * Keeps the scoring and bowling state of one cricket innings and the team tables it reads, working
 * through the canvas object held in match. resetInnings clears the per-player tallies, loads team
 * tables through loadTeamSquad and loadTeamBatters, and picks the opening pair with
 * loadBowlerOrder. changeEnds, changeEndsInTest and changeBowler later rotate bowlerIndex and
 * otherBowlerIndex; each reloads the bowling team's table and sets the pitch type and bowlingStyle
 * from it. batterNames, keeperFlags, fastFlags and battingRatings are shared tables that every
 * loadTeamBatters call replaces, so which team they describe depends on the last call.
 * sendBattingOrder and loadOtherSquad exchange batting orders as lists of squad indexes.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Holds one innings' state: per-player tallies indexed by squad slot, the two bowlers' indexes
 * (bowlerIndex and otherBowlerIndex), and the team tables that loadTeamBatters and loadTeamSquad
 * swap in and out.
 */
public final class Innings
{

    /**
     * Sets starting values only. The per-player tally arrays and the team tables stay null until
     * resetInnings runs, so resetInnings must come before any method that counts runs, balls or
     * wickets.
     */
    public Innings(CricketCanvas cricketcanvas)
    {
        side = 2;
        boundaryValue = 2;
        bowlingStyle = 2;
        fieldMode = 1;
        fieldBase = 0;
        slotOne = 1;
        slotTwo = 0;
        ballCount = 0;
        overCounter = 0;
        match = cricketcanvas;
        Font.getFont(64, 1, 8);
        inningsOver = false;
        isWon = false;
        noBalls = false;
        chasing = false;
        isDrawn = false;
        availableBowlers = new Vector(2);
        outBatters = new Vector(2);
        bowlers = new Vector(2);
        lastMessage = "";
        side2Runs = 0;
        side1Runs = 0;
        maxBallsTotal = 200;
        new Vector();
        ballInOver = 0;
        overSide = 1;
        hasBatted = false;
        isPaused = false;
        isSuspended = false;
        // selection holds up to 14 player names that reorderSquad matches against squadNames; its
        // entries start null and match nothing until filled.
        selection = new String[14];
        selectedCount = 0;
        currentShot = 0;
        isPowerplay = false;
        isHome = false;
        isNeutral = false;
        isTossWon = false;
        teamIndex = 0;
        savedOver = 0;
        isPausedGame = false;
        subNames = new String[8];
        subScores = new short[8];
        subRoles = new String[8];
        // The eight substitute slots start with empty names and roles and a zero score, so they
        // can be shown or compared without null checks.
        for(int i = 0; i < 8; i++)
        {
            subNames[i] = "";
            subRoles[i] = "";
            subScores[i] = 0;
        }

        // Sets all five default ratings to 18, the same values the field initializer gives them.
        for(byte slot = 0; slot < 5; slot++)
            defaultRatings[slot] = 18;

        // slotTwo 0 and slotOne 1 are the two opening batters, and currentIndex starts at slotTwo,
        // so index 0 is on strike first.
        ballInOver = 0;
        slotOne = 1;
        slotTwo = 0;
        currentIndex = slotTwo;
        wides = 0;
        noBallCount = 0;
        partnerships = new short[8];
        // The other* tables get 14 entries, the count that loadOtherSquad fills.
        otherNames = new String[14];
        otherCaptainFlags = new boolean[14];
        otherFastFlags = new boolean[14];
        otherRatings = new short[14];
    }

    /**
     * Starts a fresh innings: allocates every tally array, resets the shared match-state objects,
     * loads the team tables for the current side and chooses the opening bowlers. It must run
     * before any scoring call, because those calls index the arrays created here.
     */
    public final void resetInnings()
    {
        // Every per-player array gets 14 slots, enough for the largest team table, which holds 14
        // players.
        int i = 14;
        commentary = "";
        // The finished innings' overIndex is kept in savedOver before overIndex is zeroed further
        // down.
        savedOver = overIndex;
        lastMessage = "";
        dismissed = new boolean[i];
        dismissalCodes = new short[i];
        atCrease = new boolean[i];
        runs = new short[i];
        fours = new short[i];
        sixes = new short[i];
        balls = new short[i];
        runsConceded = new short[i];
        wicketsTaken = new short[i];
        oversBowled = new short[i];
        inUse = new boolean[i];
        slotOne = 1;
        slotTwo = 0;
        currentIndex = slotTwo;
        overCounter = 0;
        // Only the two openers, indexes 0 and 1, start at the crease.
        atCrease[0] = true;
        atCrease[1] = true;
        totalRuns = 0;
        overIndex = 0;
        byes = 0;
        match.matchState.pitchTally = 0;
        // Which counter is cleared depends on match.gameRunning. frameTally, which the end-change
        // methods read to choose fieldMode, is cleared only when the game is not running.
        if(!match.gameRunning)
            match.matchState.frameTally = 0;
        else
            match.matchState.playerPitchCount = 0;
        match.matchState.phase = 0;
        match.matchState.resetBall(61, 77);
        match.fielders.reset(86, 0);
        match.animator.init(59, 0);
        // These values are placeholders. loadBowlerOrder overwrites both from availableBowlers
        // before they are read.
        bowlerIndex = 10;
        otherBowlerIndex = 9;
        match.matchState.pauseState = 0;
        match.matchState.ended = false;
        lastIndex = 5;
        isDeclared = false;
        // Fresh vectors leave availableBowlers empty before loadBowlerOrder appends to it.
        // Otherwise the previous innings' indexes would stay at the front and be picked as the
        // openers.
        availableBowlers = new Vector(2);
        outBatters = new Vector(2);
        bowlers = new Vector(2);
        // Order matters in both branches. loadBowlerOrder ranks the table loaded just before it,
        // and the last loadTeamBatters call decides which team's fastFlags the bowlingStyle check reads.
        if(side == 1)
        {
            // On side 1 the away team's table supplies the bowlers, and the home team's table is
            // left loaded at the end; isBowling is set true.
            loadTeamBatters(match.teamNames[match.awayTeam]);
            loadBowlerOrder();
            // The rating maps to a level as follows: above 2 gives level 1, exactly 2 gives level
            // 2, anything else gives level 0. The same mapping is repeated wherever bowlerIndex
            // changes.
            if(battingRatings[bowlerIndex] > 2)
                match.matchState.setPitchType(1);
            else
            if(battingRatings[bowlerIndex] > 1)
                match.matchState.setPitchType(2);
            else
                match.matchState.setPitchType(0);
            // A set fastFlags entry gives bowlingStyle 2, a clear one gives 1. Every bowler change
            // repeats this rule.
            if(fastFlags[bowlerIndex])
                bowlingStyle = 2;
            else
                bowlingStyle = 1;
            fieldMode = 1;
            // The home squad is refreshed from loadTeamSquad first when the record store is
            // loaded, because loadTeamBatters copies the home team's first 11 squad entries rather
            // than a fixed table.
            if(match.midlet.recordStore.loaded)
                loadTeamSquad(match.teamNames[match.homeTeam]);
            loadTeamBatters(match.teamNames[match.homeTeam]);
            isBowling = true;
        } else
        {
            // On any other side the home squad supplies the bowlers, and the away team's table is
            // the one left loaded at the end; isBowling is set false.
            if(match.midlet.recordStore.loaded)
                loadTeamSquad(match.teamNames[match.homeTeam]);
            loadTeamBatters(match.teamNames[match.homeTeam]);
            loadBowlerOrder();
            if(battingRatings[bowlerIndex] > 2)
                match.matchState.setPitchType(1);
            else
            if(battingRatings[bowlerIndex] > 1)
                match.matchState.setPitchType(2);
            else
                match.matchState.setPitchType(0);
            if(fastFlags[bowlerIndex])
                bowlingStyle = 2;
            else
                bowlingStyle = 1;
            fieldMode = 1;
            loadTeamBatters(match.teamNames[match.awayTeam]);
            isBowling = false;
        }
        slotOne = 1;
        slotTwo = 0;
        currentIndex = slotTwo;
        // currentIndex is 0 here, so boundaryValue follows the fastFlags entry of batter 0 in the
        // last table loaded, the batting team's.
        if(fastFlags[currentIndex])
            boundaryValue = 2;
        else
            boundaryValue = 1;
        inningsOver = false;
        matchOver = false;
        wicketFallen = false;
        canRun = false;
        dismissalKind = 0;
        isLocked = false;
        hasSwapped = false;
        canRun = false;
        isPaused = false;
        ballInOver = 0;
        isPausedGame = false;
        match.animator.set_fielders(1);
        match.fieldSettingIndex = 0;
        // matchPhase copies fieldSettingIndex after it is zeroed, so both start at 0.
        matchPhase = match.fieldSettingIndex;
        overSide = 1;
        hasBatted = false;
        wides = 0;
        noBallCount = 0;
        // evenFieldMode and oddFieldMode start at 1, so the parity choice in changeEnds and
        // changeEndsInTest gives fieldMode 1 until something else sets them.
        evenFieldMode = 1;
        oddFieldMode = 1;
        isReset = false;
        isSuspended = false;
        match.gameSaved = false;
    }

    /**
     * Fills availableBowlers from the currently loaded battingRatings, ordered by rating 1 first
     * up to rating 6. Within the same rating, lower index comes first. Indexes rated 0 or above 6
     * are never added.
     */
    private void loadBowlerOrder()
    {
        // Collect player indexes grouped by rating, from rating 1 up to 6
        for(int i = 1; i < 7; i++)
        {
            // The scan covers the whole loaded table: 11 entries when copied from the squad or
            // other* tables, and 11 or 14 when set from a fixed team table. For the 14-entry INDIA
            // fixed table, ratings 5,6,0,0,5,0,0,2,3,1,1,4,0,1 give the order
            // 9,10,13,7,8,11,0,4,1, so 9 and 10 open.
            for(int j = 0; j < battingRatings.length; j++)
                if(battingRatings[j] == i)
                    availableBowlers.addElement(new Integer(j));

        }

        // The first two collected entries become the two bowlers. If fewer than two
        // indexes have ratings from 1 to 6, elementAt throws ArrayIndexOutOfBoundsException.
        bowlerIndex = (short)((Integer)availableBowlers.elementAt(0)).intValue();
        // Only the first bowler is marked inUse here; the second is marked when a later change
        // brings him on.
        inUse[bowlerIndex] = true;
        otherBowlerIndex = (short)((Integer)availableBowlers.elementAt(1)).intValue();
    }

    /**
     * Changes the bowler for the next over. A player is dropped from availableBowlers once his
     * oversBowled count equals maxBalls / 5; for example, maxBalls 50 gives a limit of 10.
     */
    public final void changeEnds()
    {
        // The outgoing bowler is freed first; each later path marks whoever ends up in
        // bowlerIndex.
        inUse[bowlerIndex] = false;
        if(oversBowled[bowlerIndex] == maxBalls / 5)
        {
            dismissalKind = 0;
            // removeElement matches with Integer.equals, so a new Integer holding the same value
            // finds the stored entry.
            availableBowlers.removeElement(new Integer(bowlerIndex));
        }
        // If the other bowler is still under the limit, the two simply swap ends. Otherwise he is
        // removed and replaced.
        if(oversBowled[otherBowlerIndex] < maxBalls / 5)
        {
            short swap = bowlerIndex;
            bowlerIndex = otherBowlerIndex;
            otherBowlerIndex = swap;
            inUse[bowlerIndex] = true;
            // The bowling team's table is reloaded so the battingRatings and fastFlags reads below
            // describe the new bowler: the away team on side 1, the home team otherwise.
            if(side == 1)
                loadTeamBatters(match.teamNames[match.awayTeam]);
            else
                loadTeamBatters(match.teamNames[match.homeTeam]);
        } else
        {
            availableBowlers.removeElement(new Integer(otherBowlerIndex));
            if(side == 1)
            {
                // When autoPlay is on, no replacement is chosen here for side 1, and the departed
                // index stays in bowlerIndex and otherBowlerIndex.
                if(!match.midlet.isOnline)
                {
                    // Takes the first remaining index that is neither of the current pair and is
                    // below 11. If none qualifies, otherBowlerIndex is left unchanged before the
                    // swap.
                    for(short i = 0; i < availableBowlers.size(); i++)
                    {
                        short candidate;
                        if((candidate = ((Integer)availableBowlers.elementAt(i)).shortValue()) != bowlerIndex && candidate != otherBowlerIndex && candidate < 11)
                        {
                            otherBowlerIndex = candidate;
                            break;
                        }
                    }

                    // After this swap the replacement bowls next, and the index that reached the
                    // limit sits in otherBowlerIndex.
                    short swap = bowlerIndex;
                    bowlerIndex = otherBowlerIndex;
                    otherBowlerIndex = swap;
                    loadTeamBatters(match.teamNames[match.awayTeam]);
                }
            } else
            {
                // On side 2 the bowler is also removed from availableBowlers, and the stats
                // screen is shown so the next choice can be made there.
                loadTeamBatters(match.teamNames[match.homeTeam]);
                availableBowlers.removeElement(new Integer(bowlerIndex));
                // The midlet is moved to the stats screen. changeBowler, which later takes a
                // position in availableBowlers, moves it back to the canvas.
                showStats = true;
                match.midlet.screen = "stats";
                match.repaint();
            }
        }
        // In the side 2 replacement path bowlerIndex has not changed yet, so this reads the
        // outgoing bowler's rating from the home table.
        if(battingRatings[bowlerIndex] > 2)
            match.matchState.setPitchType(1);
        else
        if(battingRatings[bowlerIndex] > 1)
            match.matchState.setPitchType(2);
        else
            match.matchState.setPitchType(0);
        if(fastFlags[bowlerIndex])
            bowlingStyle = 2;
        else
            bowlingStyle = 1;
        inUse[bowlerIndex] = true;
        // fieldMode is updated only when not online. A frameTally above 1 chooses by parity, for
        // example 4 gives evenFieldMode and 5 gives oddFieldMode; 0 or 1 gives 1.
        if(!match.midlet.isOnline)
            if(match.matchState.frameTally > 1)
            {
                if(match.matchState.frameTally % 2 == 0)
                    fieldMode = evenFieldMode;
                else
                    fieldMode = oddFieldMode;
            } else
            {
                fieldMode = 1;
            }
    }

    /**
     * Swaps the two bowlers and counts one over. On side 1 it may first replace the other
     * bowler at random.
     */
    public final void changeEndsInTest()
    {
        // The replacement happens each time the other bowler's oversBowled reach a non-zero multiple
        // of overBallLimit / 10. For example, overBallLimit 60 gives every 6. An overBallLimit
        // below 10 makes the divisor 0 and throws ArithmeticException.
        if(side == 1 && oversBowled[otherBowlerIndex] % (overBallLimit / 10) == 0 && oversBowled[otherBowlerIndex] != 0)
        {
            int i = 0;
            // This retries random picks until one is neither of the pair and below 10, so
            // availableBowlers must hold at least one such index or the loop never ends.
            for(; i == 0;)
            {
                // The random value is used as a position in availableBowlers, so it has to fall
                // between 0 and size minus 1.
                short pick = match.randomBelow(availableBowlers.size());
                // The cap here is below 10, one lower than the below-11 cap changeEnds uses when
                // it picks a replacement.
                if(((Integer)availableBowlers.elementAt(pick)).shortValue() != bowlerIndex && ((Integer)availableBowlers.elementAt(pick)).shortValue() != otherBowlerIndex && ((Integer)availableBowlers.elementAt(pick)).shortValue() < 10)
                {
                    i = 1;
                    otherBowlerIndex = ((Integer)availableBowlers.elementAt(pick)).shortValue();
                }
            }

        }
        // The swap happens after the possible replacement, so a newly picked other bowler
        // bowls next.
        short swap = bowlerIndex;
        bowlerIndex = otherBowlerIndex;
        otherBowlerIndex = swap;
        inUse[bowlerIndex] = true;
        // The reload comes after the swap so the pitch and style checks below read the new
        // bowler's entry from the bowling team's table.
        if(side == 1)
            loadTeamBatters(match.teamNames[match.awayTeam]);
        else
            loadTeamBatters(match.teamNames[match.homeTeam]);
        if(battingRatings[bowlerIndex] > 2)
            match.matchState.setPitchType(1);
        else
        if(battingRatings[bowlerIndex] > 1)
            match.matchState.setPitchType(2);
        else
            match.matchState.setPitchType(0);
        if(fastFlags[bowlerIndex])
            bowlingStyle = 2;
        else
            bowlingStyle = 1;
        inUse[bowlerIndex] = true;
        // Only this method advances overCounter; changeEnds leaves it alone, and resetInnings
        // zeroes it.
        overCounter++;
        // Unlike changeEnds, fieldMode is chosen here whether or not the midlet is online.
        if(match.matchState.frameTally > 1)
        {
            if(match.matchState.frameTally % 2 == 0)
                fieldMode = evenFieldMode;
            else
                fieldMode = oddFieldMode;
        } else
        {
            fieldMode = 1;
        }
    }

    /**
     * Puts the first 11 squad entries of the recordStore.teamOne team into the order given by
     * selection. The squad is reloaded fresh, then each selection position i receives the squad
     * entry whose name equals selection[i]. A name with no match leaves null and zero values at
     * that position. If two squad entries share a name, the later one wins.
     */
    public final void reorderSquad()
    {
        String names[] = new String[14];
        boolean captains[] = new boolean[14];
        boolean fast[] = new boolean[14];
        short ratings[] = new short[14];
        byte roles[] = new byte[14];
        loadTeamSquad(match.teamNames[match.midlet.recordStore.teamOne]);
        for(int i = 0; i < selection.length; i++)
        {
            for(int k = 0; k < squadNames.length; k++)
            {
                if(!squadNames[k].equals(selection[i]))
                    continue;
                names[i] = squadNames[k];
                captains[i] = captainFlags[k];
                fast[i] = squadFastFlags[k];
                ratings[i] = squadRatings[k];
                roles[i] = squadRoles[k];
            }

        }

        // Only 11 positions are written back, so squad entries 11 to 13 keep the order of the
        // freshly loaded table.
        for(int j = 0; j < 11; j++)
        {
            squadNames[j] = names[j];
            captainFlags[j] = captains[j];
            squadFastFlags[j] = fast[j];
            squadRatings[j] = ratings[j];
            squadRoles[j] = roles[j];
        }

    }

    /**
     * Sends the current batterNames order as home-squad indexes in two messages, then restores the
     * squad tables it temporarily replaced. The saved copy is taken first because loadTeamSquad
     * swaps in new arrays.
     */
    public final void sendBattingOrder()
    {
        String names[] = new String[14];
        boolean captains[] = new boolean[14];
        boolean fast[] = new boolean[14];
        short ratings[] = new short[14];
        byte roles[] = new byte[14];
        for(int j = 0; j < squadNames.length; j++)
        {
            names[j] = squadNames[j];
            captains[j] = captainFlags[j];
            fast[j] = squadFastFlags[j];
            ratings[j] = squadRatings[j];
            roles[j] = squadRoles[j];
        }

        loadTeamSquad(match.teamNames[match.homeTeam]);
        // Map each batting slot to its index in the full squad
        for(int k = 0; k < squadNames.length; k++)
        {
            for(int i = 0; i < batterNames.length; i++)
                if(squadNames[k].equals(batterNames[i]))
                    battingOrder[i] = (short)k;

        }

        // Positions 0 to 5 go in an "op " message and positions 6 to 10 in an "op1 " message, each
        // value followed by a bar. For example, order 0,1,2,3,4,5 sends "op 0|1|2|3|4|5|".
        String s = "";
        for(int l = 0; l < 6; l++)
            s = s + battingOrder[l] + "|";

        match.midlet.send_msg("op " + s);
        String s1 = "";
        for(int i1 = 6; i1 < 11; i1++)
            s1 = s1 + battingOrder[i1] + "|";

        match.midlet.send_msg("op1 " + s1);
        // Only the first 11 saved entries are restored; entries 11 to 13 stay as loaded from the
        // home squad.
        for(int j1 = 0; j1 < 11; j1++)
        {
            squadNames[j1] = names[j1];
            captainFlags[j1] = captains[j1];
            squadFastFlags[j1] = fast[j1];
            squadRatings[j1] = ratings[j1];
            squadRoles[j1] = roles[j1];
        }

    }

    /**
     * Builds the away team's 14 other* entries from a received list of indexes into that team's
     * squad table. order needs at least 14 entries, each a valid index into the loaded squad.
     * squadRoles is not copied to the other* tables.
     */
    public final void loadOtherSquad(short order[])
    {
        String names[] = new String[14];
        boolean captains[] = new boolean[14];
        boolean fast[] = new boolean[14];
        short ratings[] = new short[14];
        byte roles[] = new byte[14];
        // The current squad tables are saved first because loadTeamSquad below replaces all five
        // of them.
        for(int j = 0; j < squadNames.length; j++)
        {
            names[j] = squadNames[j];
            captains[j] = captainFlags[j];
            fast[j] = squadFastFlags[j];
            ratings[j] = squadRatings[j];
            roles[j] = squadRoles[j];
        }

        // This loads the away squad temporarily; the last loop puts back the first 11 saved
        // entries.
        loadTeamSquad(match.teamNames[match.awayTeam]);
        for(int k = 0; k < 14; k++)
        {
            short index = order[k];
            otherNames[k] = squadNames[index];
            otherCaptainFlags[k] = captainFlags[index];
            otherFastFlags[k] = squadFastFlags[index];
            otherRatings[k] = squadRatings[index];
        }

        for(int i = 0; i < 11; i++)
        {
            squadNames[i] = names[i];
            captainFlags[i] = captains[i];
            squadFastFlags[i] = fast[i];
            squadRatings[i] = ratings[i];
            squadRoles[i] = roles[i];
        }

    }

    /**
     * Replaces the five squad tables with a fixed 14-entry table for the named team. == compares
     * references, so s must be the very String object of the literal; string literals are
     * interned, but an equal string built at run time matches no branch and leaves every table
     * unchanged. The arrays are created anew on each call, so changes made by reorderSquad or
     * sendBattingOrder are lost on the next load.
     */
    public final void loadTeamSquad(String s)
    {
        if(s == "INDIA")
        {
            // Each branch builds five parallel arrays indexed by squad slot: name, captain flag,
            // fast flag, rating and role.
            String names[] = {
                "V. SHEWAK", "S. TENDOLKAR", "G. GUMBHIR", "S. RAYNA", "Y. SENG", "R. SHERMA", "M S DONI", "I. PATAN", "H. SENG", "Z. KAHN", 
                "I. SHARMA", "P. CHAULA", "R. UTHUPPA", "R P SENG"
            };
            boolean captains[] = {
                true, true, false, false, true, false, false, true, true, true, 
                true, true, false, true
            };
            // Once loadTeamBatters copies slots 0 to 10 of this table, ratings of 0 (slots 2, 3, 5
            // and 6) make those players ineligible in loadBowlerOrder. Rating 1 at slots 9 and 10
            // makes them the opening pair.
            short ratings[] = {
                5, 6, 0, 0, 5, 0, 0, 2, 3, 1, 
                1, 4, 0, 1
            };
            // Slot 9's fast flag is false, so bowlingStyle becomes 1 while slot 9 bowls. Its
            // rating of 1 maps to pitch type 0.
            boolean fast[] = {
                true, true, false, false, false, true, true, false, true, false, 
                true, true, true, true
            };
            byte roles[] = {
                3, 3, 0, 0, 3, 0, 4, 3, 1, 1, 
                1, 3, 0, 1
            };
            squadNames = names;
            captainFlags = captains;
            squadFastFlags = fast;
            squadRatings = ratings;
            squadRoles = roles;
        }
        if(s == "PAKISTAN")
        {
            String names[] = {
                "S. BATT", "S. MULIK", "Y. KAHN", "M. YOOSUF", "S. AFREEDI", "M. ULHAK", "K. AKMEL", "S. TUNVIR", "M. ASEEF", "F. ALEM", 
                "S. AKTER", "I. ANJOM", "U. GOL", "Y. ARAPHAT"
            };
            boolean captains[] = {
                false, true, false, false, true, false, false, true, true, true, 
                true, true, true, true
            };
            // Copied as 11 home entries, these ratings give the bowling order 10, 7, 8, 9, 4, 1,
            // so 10 and 7 open.
            short ratings[] = {
                0, 5, 0, 0, 4, 0, 0, 2, 2, 3, 
                1, 2, 2, 1
            };
            boolean fast[] = {
                false, true, true, true, true, true, true, false, true, false, 
                true, true, true, true
            };
            byte roles[] = {
                0, 3, 0, 0, 3, 0, 4, 3, 1, 1, 
                1, 1, 1, 1
            };
            squadNames = names;
            captainFlags = captains;
            squadFastFlags = fast;
            squadRatings = ratings;
            squadRoles = roles;
        }
        if(s == "AUSTRALIA")
        {
            String names[] = {
                "M. HEDAN", "S. MARCH", "R. PUNTING", "M. CLERK", "M. HASSI", "A. SIMONDS", "L. RANCHI", "C. VITE", "B. LI", "M. JONSAN", 
                "S. TET", "N. BROKEN", "D. HASSI", "J. HOPS"
            };
            boolean captains[] = {
                false, false, false, true, true, true, false, true, true, true, 
                true, true, true, true
            };
            // Copied as 11 entries, ratings of 1 at slots 8, 9 and 10 make 8 and 9 the opening
            // pair.
            short ratings[] = {
                0, 0, 0, 6, 5, 5, 0, 6, 1, 1, 
                1, 2, 5, 2
            };
            boolean fast[] = {
                false, false, true, true, false, true, true, true, true, false, 
                true, false, true, true
            };
            byte roles[] = {
                0, 0, 0, 3, 3, 3, 4, 3, 1, 1, 
                1, 1, 3, 3
            };
            squadNames = names;
            captainFlags = captains;
            squadFastFlags = fast;
            squadRatings = ratings;
            squadRoles = roles;
        }
        if(s == "SOUTH AFRICA")
        {
            String names[] = {
                "G. SMEET", "H. GEEBS", "AD WILIARS", "J. KALEES", "L. BOSMEN", "M. BAUCHER", "A. MORKAL", "P. HARES", "A. NAL", "M. NTENI", 
                "D. STYN", "J. ONTANG", "M. MORKAL", "J. BODHA"
            };
            boolean captains[] = {
                false, false, false, true, true, false, true, true, true, true, 
                true, false, true, true
            };
            // Copied as 11 entries, slots 8 and 9 open, both rated 1, which maps to pitch type 0.
            short ratings[] = {
                0, 0, 0, 2, 2, 0, 2, 3, 1, 1, 
                1, 0, 2, 3
            };
            boolean fast[] = {
                false, true, true, true, true, true, false, true, true, true, 
                true, true, false, true
            };
            byte roles[] = {
                0, 0, 0, 3, 3, 4, 3, 3, 1, 1, 
                1, 0, 3, 1
            };
            squadNames = names;
            captainFlags = captains;
            squadFastFlags = fast;
            squadRatings = ratings;
            squadRoles = roles;
        }
        if(s == "WEST INDIES")
        {
            String names[] = {
                "C. GALE", "S. CHANDARPOL", "A. JAGANATH", "R. SARVAN", "R. MORTAN", "D. BRAWO", "D. RAMDEN", "D. SEMMY", "F. EDWERDS", "D. PAUWEL", 
                "J. TAILOR", "X. MARSHEL", "D. SMYT", "S. BAN"
            };
            boolean captains[] = {
                true, false, true, false, false, true, false, true, true, true, 
                true, true, true, true
            };
            short ratings[] = {
                5, 0, 5, 0, 0, 2, 0, 2, 1, 1, 
                1, 5, 5, 5
            };
            boolean fast[] = {
                false, false, false, true, false, true, true, true, true, true, 
                true, true, false, false
            };
            byte roles[] = {
                3, 0, 3, 0, 0, 3, 4, 1, 1, 1, 
                1, 3, 3, 3
            };
            squadNames = names;
            captainFlags = captains;
            squadFastFlags = fast;
            squadRatings = ratings;
            squadRoles = roles;
        }
        if(s == "ENGLAND")
        {
            String names[] = {
                "A. CUK", "M. TRESKOTIK", "K. PETERSAN", "P. COLINGWUD", "A. FLENTOF", "I. BALL", "L. RIGHT", "M. PANASIR", "S. HARMISSION", "C. TREMBEL", 
                "R. SIDBOTOM", "S. BRODD", "R. BOPPRA", "O. SHA"
            };
            boolean captains[] = {
                false, false, false, true, true, false, false, true, true, true, 
                true, true, true, false
            };
            // Copied as 11 entries, ratings of 1 at slots 4, 8 and 9 make 4 and 8 the opening
            // pair.
            short ratings[] = {
                0, 0, 0, 2, 1, 0, 0, 3, 1, 1, 
                2, 1, 2, 0
            };
            boolean fast[] = {
                false, false, true, true, true, true, true, false, true, true, 
                false, false, true, true
            };
            byte roles[] = {
                0, 0, 0, 3, 3, 0, 4, 1, 1, 1, 
                1, 3, 3, 0
            };
            squadNames = names;
            captainFlags = captains;
            squadFastFlags = fast;
            squadRatings = ratings;
            squadRoles = roles;
        }
        if(s == "ZIMBABWE")
        {
            String names[] = {
                "S Mahise", "B Matamba", "D Mamban", "A Sirimo", "T Ebrahim", "M Nakutse", "E Nafdey", "P Musond", "T Saruche", "D Tekene", 
                "T Kangwe", "A Jain", "S Olango", "D Rahul"
            };
            boolean captains[] = {
                false, false, false, true, false, true, true, true, true, true, 
                true, true, true, false
            };
            // Copied as 11 entries, ratings of 1 at slots 5, 7, 8 and 10 make 5 and 7 the opening
            // pair.
            short ratings[] = {
                0, 0, 0, 5, 0, 1, 6, 1, 1, 2, 
                1, 4, 1, 0
            };
            boolean fast[] = {
                true, true, true, true, true, true, true, true, true, true, 
                true, false, true, false
            };
            byte roles[] = {
                0, 0, 0, 3, 4, 3, 3, 3, 3, 1, 
                1, 1, 1, 0
            };
            squadNames = names;
            captainFlags = captains;
            squadFastFlags = fast;
            squadRatings = ratings;
            squadRoles = roles;
        }
        if(s == "SRI LANKA")
        {
            String names[] = {
                "S. JAISURYA", "K. SUNGACARA", "M. JAIWARDAN", "C. CAPGEDRA", "T. DELSHEN", "C. SELVA", "C. WAAS", "M. MURLIDHARN", "A. MANDES", "L. MALENG", 
                "D. FARNENDO", "N. CULASKARA", "F. MAHRUF", "P. JAIWARDAN"
            };
            boolean captains[] = {
                true, false, false, false, true, false, true, true, true, true, 
                true, true, true, false
            };
            // Copied as 11 entries, slots 9 and 10 are the only ones rated 1 and open the bowling.
            short ratings[] = {
                5, 0, 0, 0, 5, 0, 2, 3, 3, 1, 
                1, 2, 2, 0
            };
            boolean fast[] = {
                false, false, true, false, true, true, false, true, true, true, 
                true, true, true, true
            };
            byte roles[] = {
                3, 4, 0, 0, 3, 0, 1, 1, 1, 1, 
                1, 3, 3, 4
            };
            squadNames = names;
            captainFlags = captains;
            squadFastFlags = fast;
            squadRatings = ratings;
            squadRoles = roles;
        }
        if(s == "NEW ZEALAND")
        {
            String names[] = {
                "B. MCOOLAM", "J. HAW", "C. COMMING", "P. FOOLTON", "M. PUPS", "S. STIRIS", "J. OREM", "C. MERTYN", "D. VITORI", "T. SAUDI", 
                "K. MYLS", "J. MARSHEL", "S. BAUND", "J. RIDER"
            };
            boolean captains[] = {
                false, false, true, false, false, true, true, true, true, true, 
                true, false, true, false
            };
            // Copied as 11 entries, slot 10 is the only rating 1, so it opens with slot 5, the
            // lowest index rated 2.
            short ratings[] = {
                0, 0, 5, 0, 0, 2, 2, 2, 3, 2, 
                1, 0, 1, 0
            };
            boolean fast[] = {
                true, true, true, true, true, true, false, true, false, true, 
                true, true, true, false
            };
            byte roles[] = {
                4, 0, 3, 0, 0, 3, 3, 1, 3, 1, 
                1, 0, 1, 0
            };
            squadNames = names;
            captainFlags = captains;
            squadFastFlags = fast;
            squadRatings = ratings;
            squadRoles = roles;
        }
        if(s == "BANGLADESH")
        {
            String names[] = {
                "H Sharef", "N Hasan", "H Habib", "R Murat", "A Najeeb", "K Hadad", "M Mousa", "M Saleh", "K Hosein", "J Khoury", 
                "T Bari", "S Khan", "K Akshay", "R Salman"
            };
            boolean captains[] = {
                false, false, false, false, true, true, true, true, true, true, 
                true, false, true, true
            };
            // Copied as 11 entries, slots 7 and 10 are rated 1 and open the bowling.
            short ratings[] = {
                0, 0, 0, 0, 5, 3, 4, 1, 2, 2, 
                1, 0, 4, 1
            };
            boolean fast[] = {
                true, true, true, true, true, true, true, true, true, true, 
                true, true, true, true
            };
            byte roles[] = {
                0, 0, 0, 4, 1, 3, 3, 1, 1, 1, 
                1, 1, 1, 1
            };
            squadNames = names;
            captainFlags = captains;
            squadFastFlags = fast;
            squadRatings = ratings;
            squadRoles = roles;
        }
    }

    /**
     * Replaces the four shared tables read by the bowler-change code and by boundaryValue. The
     * online away team comes from the other* tables, the home team from the first 11 squad
     * entries, and any other team from a fixed table below. The online check comes first, so
     * online the away team never reaches a fixed table.
     */
    public final void loadTeamBatters(String s)
    {
        // Fresh arrays are made before any match. If s matches no case below, the tables stay as
        // null names, false flags and zero ratings. fastFlags gets 12 slots, but the copy paths
        // fill only 11.
        batterNames = new String[11];
        keeperFlags = new boolean[11];
        fastFlags = new boolean[12];
        battingRatings = new short[11];
        // s is compared by reference with match.teamNames entries, which works because every
        // caller in this class passes those same objects.
        if(match.midlet.isOnline && s == match.teamNames[match.awayTeam])
        {
            for(byte slot = 0; slot < 11; slot++)
            {
                batterNames[slot] = otherNames[slot];
                keeperFlags[slot] = otherCaptainFlags[slot];
                fastFlags[slot] = otherFastFlags[slot];
                battingRatings[slot] = otherRatings[slot];
            }

            return;
        }
        // The home team's data comes from the squad tables, so loadTeamSquad or reorderSquad must
        // have filled them first; only slots 0 to 10 are copied.
        if(s == match.teamNames[match.homeTeam])
        {
            for(byte slot = 0; slot < 11; slot++)
            {
                batterNames[slot] = squadNames[slot];
                keeperFlags[slot] = captainFlags[slot];
                fastFlags[slot] = squadFastFlags[slot];
                battingRatings[slot] = squadRatings[slot];
            }

            return;
        }
        // The fixed tables are reached only for a team that is neither the home team nor, online,
        // the away team. Most hold 14 entries; those for ZIMBABWE and BANGLADESH hold 11, which
        // changes the range loadBowlerOrder scans.
        if(s == "INDIA")
        {
            String names[] = {
                "V. SHEWAK", "S. TENDOLKAR", "G. GUMBHIR", "S. RAYNA", "Y. SENG", "R. SHERMA", "M S DONI", "I. PATAN", "H. SENG", "Z. KAHN", 
                "I. SHARMA", "P. CHAULA", "R. UTHUPPA", "R P SENG"
            };
            boolean captains[] = {
                true, true, false, false, true, false, false, true, true, true, 
                true, true, false, true
            };
            short ratings[] = {
                5, 6, 0, 0, 5, 0, 0, 2, 3, 1, 
                1, 4, 0, 1
            };
            boolean fast[] = {
                true, true, false, false, false, true, true, false, true, false, 
                true, true, true, false
            };
            batterNames = names;
            keeperFlags = captains;
            fastFlags = fast;
            battingRatings = ratings;
        }
        if(s == "PAKISTAN")
        {
            String names[] = {
                "S. BATT", "S. MULIK", "Y. KAHN", "M. YOOSUF", "S. AFREEDI", "M. ULHAK", "K. AKMEL", "S. TUNVIR", "M. ASEEF", "F. ALEM", 
                "S. AKTER", "I. ANJOM", "U. GOL", "Y. ARAPHAT"
            };
            boolean captains[] = {
                false, true, false, false, true, false, false, true, true, true, 
                true, true, true, true
            };
            // Scanned as 14 entries, ratings of 1 at slots 10 and 13 make them the opening pair;
            // the 11-entry squad copy gives 10 and 7 instead.
            short ratings[] = {
                0, 5, 0, 0, 4, 0, 0, 2, 2, 3, 
                1, 2, 2, 1
            };
            boolean fast[] = {
                false, true, true, true, true, true, true, false, true, false, 
                true, true, true, true
            };
            byte roles[] = {
                0, 3, 0, 0, 3, 0, 4, 3, 1, 1, 
                1, 1, 1, 1
            };
            batterNames = names;
            keeperFlags = captains;
            fastFlags = fast;
            battingRatings = ratings;
        }
        if(s == "AUSTRALIA")
        {
            String names[] = {
                "M. HEDAN", "S. MARCH", "R. PUNTING", "M. CLERK", "M. HASSI", "A. SIMONDS", "L. RANCHI", "C. VITE", "B. LI", "M. JONSAN", 
                "S. TET", "N. BROKEN", "D. HASSI", "J. HOPS"
            };
            boolean captains[] = {
                false, false, false, true, true, true, false, true, true, true, 
                true, true, true, true
            };
            short ratings[] = {
                0, 0, 0, 6, 5, 5, 0, 6, 1, 1, 
                1, 2, 5, 2
            };
            boolean fast[] = {
                false, false, true, true, false, true, true, true, true, false, 
                true, false, true, true
            };
            byte roles[] = {
                0, 0, 0, 3, 3, 3, 4, 3, 1, 1, 
                1, 1, 3, 3
            };
            batterNames = names;
            keeperFlags = captains;
            fastFlags = fast;
            battingRatings = ratings;
        }
        if(s == "SOUTH AFRICA")
        {
            String names[] = {
                "G. SMEET", "H. GEEBS", "AD WILIARS", "J. KALEES", "L. BOSMEN", "M. BAUCHER", "A. MORKAL", "P. HARES", "A. NAL", "M. NTENI", 
                "D. STYN", "J. ONTANG", "M. MORKAL", "J. BODHA"
            };
            boolean captains[] = {
                false, false, false, true, true, false, true, true, true, true, 
                true, false, true, true
            };
            short ratings[] = {
                0, 0, 0, 2, 2, 0, 2, 3, 1, 1, 
                1, 0, 2, 3
            };
            boolean fast[] = {
                false, true, true, true, true, true, false, true, true, true, 
                true, true, false, true
            };
            byte roles[] = {
                0, 0, 0, 3, 3, 4, 3, 3, 1, 1, 
                1, 0, 3, 1
            };
            batterNames = names;
            keeperFlags = captains;
            fastFlags = fast;
            battingRatings = ratings;
        }
        if(s == "WEST INDIES")
        {
            String names[] = {
                "C. GALE", "S. CHANDARPOL", "A. JAGANATH", "R. SARVAN", "R. MORTAN", "D. BRAWO", "D. RAMDEN", "D. SEMMY", "F. EDWERDS", "D. PAUWEL", 
                "J. TAILOR", "X. MARSHEL", "D. SMYT", "S. BAN"
            };
            boolean captains[] = {
                true, false, true, false, false, true, false, true, true, true, 
                true, true, true, true
            };
            short ratings[] = {
                5, 0, 5, 0, 0, 2, 0, 2, 1, 1, 
                1, 5, 5, 5
            };
            boolean fast[] = {
                false, false, false, true, false, true, true, true, true, true, 
                true, true, false, false
            };
            byte roles[] = {
                3, 0, 3, 0, 0, 3, 4, 1, 1, 1, 
                1, 3, 3, 3
            };
            batterNames = names;
            keeperFlags = captains;
            fastFlags = fast;
            battingRatings = ratings;
        }
        if(s == "ENGLAND")
        {
            String names[] = {
                "A. CUK", "M. TRESKOTIK", "K. PETERSAN", "P. COLINGWUD", "A. FLENTOF", "I. BALL", "L. RIGHT", "M. PANASIR", "S. HARMISSION", "C. TREMBEL", 
                "R. SIDBOTOM", "S. BRODD", "R. BOPPRA", "O. SHA"
            };
            boolean captains[] = {
                false, false, false, true, true, false, false, true, true, true, 
                true, true, true, false
            };
            short ratings[] = {
                0, 0, 0, 2, 1, 0, 0, 3, 1, 1, 
                2, 1, 2, 0
            };
            boolean fast[] = {
                false, false, true, true, true, true, true, false, true, true, 
                false, false, true, true
            };
            byte roles[] = {
                0, 0, 0, 3, 3, 0, 4, 1, 1, 1, 
                1, 3, 3, 0
            };
            batterNames = names;
            keeperFlags = captains;
            fastFlags = fast;
            battingRatings = ratings;
        }
        if(s == "ZIMBABWE")
        {
            String names[] = {
                "S Mahise", "B Matamba", "D Mamban", "A Sirimo", "T Ebrahim", "M Nakutse", "E Nafdey", "P Musond", "T Saruche", "D Tekene", 
                "T Kangwe"
            };
            boolean captains[] = {
                false, false, false, true, false, true, true, true, true, true, 
                true
            };
            short ratings[] = {
                0, 0, 0, 5, 0, 1, 6, 1, 1, 2, 
                1
            };
            boolean fast[] = {
                true, true, true, true, true, true, true, true, true, true, 
                true
            };
            batterNames = names;
            keeperFlags = captains;
            fastFlags = fast;
            battingRatings = ratings;
        }
        if(s == "SRI LANKA")
        {
            String names[] = {
                "S. JAISURYA", "K. SUNGACARA", "M. JAIWARDAN", "C. CAPGEDRA", "T. DELSHEN", "C. SELVA", "C. WAAS", "M. MURLIDHARN", "A. MANDES", "L. MALENG", 
                "D. FARNENDO", "N. CULASKARA", "F. MAHRUF", "P. JAIWARDAN"
            };
            boolean captains[] = {
                true, false, false, false, true, false, true, true, true, true, 
                true, true, true, false
            };
            short ratings[] = {
                5, 0, 0, 0, 5, 0, 2, 3, 3, 1, 
                1, 2, 2, 0
            };
            boolean fast[] = {
                false, false, true, false, true, true, false, true, true, true, 
                true, true, true, true
            };
            batterNames = names;
            keeperFlags = captains;
            fastFlags = fast;
            battingRatings = ratings;
        }
        if(s == "NEW ZEALAND")
        {
            String names[] = {
                "B. MCOOLAM", "J. HAW", "C. COMMING", "P. FOOLTON", "M. PUPS", "S. STIRIS", "J. OREM", "C. MERTYN", "D. VITORI", "T. SAUDI", 
                "K. MYLS", "J. MARSHEL", "S. BAUND", "J. RIDER"
            };
            boolean captains[] = {
                false, false, true, false, false, true, true, true, true, true, 
                true, false, true, false
            };
            // Scanned as 14 entries, slots 10 and 12 are rated 1 and open; the 11-entry squad copy
            // gives 10 and 5.
            short ratings[] = {
                0, 0, 5, 0, 0, 2, 2, 2, 3, 2, 
                1, 0, 1, 0
            };
            boolean fast[] = {
                true, true, true, true, true, true, false, true, false, true, 
                true, true, true, false
            };
            byte roles[] = {
                4, 0, 3, 0, 0, 3, 3, 1, 3, 1, 
                1, 0, 1, 0
            };
            batterNames = names;
            keeperFlags = captains;
            fastFlags = fast;
            battingRatings = ratings;
        }
        if(s == "BANGLADESH")
        {
            String names[] = {
                "H Sharef", "N Hasan", "H Habib", "R Murat", "A Najeeb", "K Hadad", "M Mousa", "M Saleh", "K Hosein", "J Khoury", 
                "T Bari"
            };
            boolean captains[] = {
                false, false, false, false, true, true, true, true, true, true, 
                true
            };
            short ratings[] = {
                0, 0, 0, 0, 5, 3, 4, 1, 2, 2, 
                1
            };
            boolean fast[] = {
                true, true, true, true, true, true, true, true, true, true, 
                true
            };
            batterNames = names;
            keeperFlags = captains;
            fastFlags = fast;
            battingRatings = ratings;
        }
    }

    /**
     * Runs are charged to the current bowler. While match.offlineMode is set this and every other
     * tally method here leaves all counts unchanged.
     */
    public final void addRunsConceded(int i)
    {
        if(!match.offlineMode)
            runsConceded[bowlerIndex] += i;
    }

    public final void countWicket()
    {
        if(!match.offlineMode)
            wicketsTaken[bowlerIndex]++;
    }

    /**
     * Counts a ball faced by the striker at currentIndex, not a ball bowled.
     */
    public final void countBall()
    {
        if(!match.offlineMode)
            balls[currentIndex]++;
    }

    /**
     * Credits the striker and the innings total. Only exactly 4 or 6 also counts a boundary, so
     * addRuns(4) raises fours while addRuns(5) raises neither. side1Runs or side2Runs grows only
     * while match.gameRunning, side 2 feeding side2Runs.
     */
    public final void addRuns(int i)
    {
        if(!match.offlineMode)
        {
            runs[currentIndex] += i;
            System.out.println("runs : " + runs[currentIndex]);
            System.out.println("curre : " + currentIndex);
            if(i == 4)
                fours[currentIndex]++;
            if(i == 6)
                sixes[currentIndex]++;
            totalRuns += i;
            if(match.gameRunning)
            {
                if(side == 2)
                    side2Runs += i;
                else
                    side1Runs += i;
            }
        }
    }

    /**
     * Byes count toward totalRuns and the side total but toward no batter's runs.
     */
    public final void addByes(int i)
    {
        if(!match.offlineMode)
        {
            byes += i;
            totalRuns += i;
            if(match.gameRunning)
            {
                if(side == 2)
                    side2Runs += i;
                else
                    side1Runs += i;
            }
        }
    }

    /**
     * Marks the striker out and puts the next batter in the striker's slot, one past the higher of
     * slotOne and slotTwo, with no new index above 10. For example, slotOne 1, slotTwo 0, striker
     * 0: slotTwo is the lower slot, so it becomes 2 and currentIndex becomes 2. If 2 is then out,
     * slotTwo is the higher slot and becomes 3.
     */
    public final void advanceBatter()
    {
        if(match.offlineMode)
            return;
        // The score and over are appended before anything changes, with overIndex shown 1-based;
        // totalRuns 45 in overIndex 6 adds " 45/7 ".
        commentary = commentary + " " + totalRuns + "/" + (overIndex + 1) + " ";
        if(currentIndex == slotTwo)
        {
            dismissed[currentIndex] = true;
            lastIndex = currentIndex;
            if(slotTwo > slotOne)
            {
                if(slotTwo + 1 < 11)
                    slotTwo++;
                currentIndex = slotTwo;
            } else
            {
                if(slotOne + 1 < 11)
                    slotTwo = (short)(slotOne + 1);
                currentIndex = slotTwo;
            }
            atCrease[currentIndex] = true;
        } else
        if(currentIndex == slotOne)
        {
            dismissed[currentIndex] = true;
            lastIndex = currentIndex;
            if(slotOne > slotTwo)
            {
                if(slotOne + 1 < 11)
                    slotOne++;
                currentIndex = slotOne;
            } else
            {
                if(slotTwo + 1 < 11)
                    slotOne = (short)(slotTwo + 1);
                currentIndex = slotOne;
            }
            atCrease[currentIndex] = true;
        }
    }

    /**
     * Brings in the availableBowlers entry at position row as the new bowlerIndex. row is a
     * position in the vector, not a player index, and it is read before the previous bowler is
     * appended to the vector.
     */
    public final void changeBowler(short row)
    {
        match.matchState.phase = 0;
        match.fielders.reset(86, 0);
        match.animator.init(59, 0);
        // A run out on the over's last ball leaves the stumps broken (the keeper breaks them again
        // after endBall mends them); as CONTINUE does, they are mended here, else the next update
        // records a bowled wicket.
        match.matchState.inStrikeZone = false;
        // The bowling team's table is loaded first so the rating and fast-flag reads below
        // describe the chosen bowler.
        if(side == 1)
            loadTeamBatters(match.teamNames[match.awayTeam]);
        else
            loadTeamBatters(match.teamNames[match.homeTeam]);
        // The outgoing bowlerIndex is parked in otherBowlerIndex, and the previous other bowler is
        // discarded.
        otherBowlerIndex = bowlerIndex;
        short chosen = ((Integer)availableBowlers.elementAt(row)).shortValue();
        // Outside isFlightC, a player at or past the maxBalls / 5 limit is not returned to
        // availableBowlers. Because this uses >=, it is looser than the == test in changeEnds.
        if(oversBowled[bowlerIndex] >= maxBalls / 5 && !match.gameRunning)
            dismissalKind = 0;
        else
            availableBowlers.addElement(new Integer(bowlerIndex));
        bowlerIndex = chosen;
        fieldMode = 1;
        if(battingRatings[bowlerIndex] > 2)
            match.matchState.setPitchType(1);
        else
        if(battingRatings[bowlerIndex] > 1)
            match.matchState.setPitchType(2);
        else
            match.matchState.setPitchType(0);
        if(fastFlags[bowlerIndex])
            bowlingStyle = 2;
        else
            bowlingStyle = 1;
        fieldMode = 1;
        inUse[bowlerIndex] = true;
        // If the new bowler is listed in outBatters, dismissalKind becomes 2 and that entry is
        // removed. The bowlers loop below runs afterwards and can overwrite it with 1.
        for(short i = 0; i < outBatters.size(); i++)
        {
            short candidate;
            if((candidate = ((Integer)outBatters.elementAt(i)).shortValue()) == bowlerIndex)
            {
                dismissalKind = 2;
                outBatters.removeElement(new Integer(bowlerIndex));
                break;
            }
        }

        for(short i = 0; i < bowlers.size(); i++)
        {
            short bowler = ((Integer)bowlers.elementAt(i)).shortValue();
            System.out.println("111111111 VAL " + bowler + "  curr_bowler " + bowlerIndex);
            if(bowler == bowlerIndex)
            {
                dismissalKind = 1;
                bowlers.removeElement(new Integer(bowlerIndex));
                break;
            }
        }

        // Control returns to the canvas: the bowling menu is closed, matchState spin and count are
        // zeroed, the screen is set back to canvas, and the stats flag is cleared.
        match.active = true;
        match.bowlingMenuOpen = false;
        match.matchState.spin = 0;
        match.matchState.count = 0;
        match.midlet.screen = "canvas";
        match.repaint();
        showStats = false;
        // When the match is over or chasing is set, the canvas is asked to exit after the bowler
        // change.
        if(matchOver || chasing)
            match.exitRequested = true;
    }

    /**
     * resetInnings and the bowler changes treat 1 as the away team bowling and any other value as
     * the home team bowling; addRuns credits side2Runs only when this is 2.
     */
    public short side;

    public CricketCanvas match;

    /**
     * 2 when the opening striker's fastFlags entry is set at reset, otherwise 1.
     */
    public short boundaryValue;

    /**
     * 2 when the current bowler's fastFlags entry is set, otherwise 1; recomputed at every bowler
     * change.
     */
    public short bowlingStyle;

    public short fieldMode;

    public short evenFieldMode;

    public short fieldBase;

    public short oddFieldMode;

    /**
     * Table of the team last given to loadTeamBatters; its indexes are the ones used by the
     * tallies, the slots and the bowler indexes.
     */
    public String[] batterNames;

    /**
     * Filled by loadTeamSquad with 14 entries; reorderSquad, sendBattingOrder and loadOtherSquad
     * rewrite slots 0 to 10.
     */
    public String[] squadNames;

    /**
     * Filled by loadOtherSquad; loadTeamBatters copies its first 11 entries for the online away
     * team.
     */
    public String[] otherNames;

    /**
     * Per-player tallies with 14 slots, reallocated by every resetInnings.
     */
    public short[] runs;

    public short[] fours;

    public short[] sixes;

    public short[] balls;

    public boolean atCrease[];

    /**
     * Index of the current bowler in the bowling team's table; otherBowlerIndex is the bowler at
     * the other end.
     */
    public short bowlerIndex;

    public short otherBowlerIndex;

    public short[] runsConceded;

    /**
     * Compared with maxBalls / 5 in changeEnds and changeBowler and with overBallLimit / 10 in
     * changeEndsInTest.
     */
    public short[] oversBowled;

    public short[] wicketsTaken;

    public short byes;

    public short totalRuns;

    /**
     * resetInnings and advanceBatter set this to slotOne or slotTwo.
     */
    public short currentIndex;

    /**
     * Index of the most recently dismissed batter; 5 after resetInnings.
     */
    public short lastIndex;

    /**
     * slotOne and slotTwo hold the indexes of the two batters at the crease.
     */
    public short slotOne;

    public short slotTwo;

    public boolean isStarted;

    public boolean isReady;

    public boolean isActive;

    public short ballCount;

    public short overIndex;

    public boolean dismissed[];

    public short overCounter;

    public boolean showStats;

    public boolean inningsDone;

    public boolean freeHit;

    public boolean isFirstInnings;

    public boolean wasPlayed;

    public boolean[] keeperFlags;

    public boolean[] captainFlags;

    public boolean[] otherCaptainFlags;

    public boolean[] fastFlags;

    public boolean[] squadFastFlags;

    public boolean[] otherFastFlags;

    /**
     * Marks bowlers who have been brought on; changeEnds clears the entry of the outgoing bowler.
     */
    public boolean inUse[];

    public short[] battingRatings;

    public short[] squadRatings;

    public short[] otherRatings;

    /**
     * Squad index for each of the 11 batting positions, built and sent by sendBattingOrder.
     */
    public short[] battingOrder = new short[11];

    public short[] dismissalCodes;

    public String statusText;

    public String commentary;

    /**
     * Divided by 5 to give the per-bowler limit; for example, 20 gives 4.
     */
    public short maxBalls;

    public boolean inningsOver;

    public boolean isWon;

    public boolean noBalls;

    public boolean chasing;

    public boolean isDrawn;

    /**
     * Integer player indexes that may bowl, ordered by rating at reset. changeBowler picks from it
     * by position and may append the outgoing bowler.
     */
    public Vector availableBowlers;

    /**
     * outBatters and bowlers hold Integer indexes that changeBowler checks against the new bowler
     * to set dismissalKind to 2 or 1.
     */
    public Vector outBatters;

    public Vector bowlers;

    public String lastMessage;

    public short side2Runs;

    public short side1Runs;

    /**
     * For example, 120 gives a random replacement each time the other bowler's count reaches a
     * multiple of 12.
     */
    public int overBallLimit;

    public int maxBallsTotal;

    public int targetScore;

    public short deliveryCount;

    public boolean matchOver;

    public boolean wicketFallen;

    public boolean waitingCall;

    public boolean canRun;

    public boolean isOut;

    /**
     * Set to 0, 1 or 2 by the bowler-change methods as described there.
     */
    public short dismissalKind;

    public boolean hasSwapped;

    public boolean isLocked;

    public String[] subNames;

    public String[] subRoles;

    public String selectedName;

    public String selectedRole;

    public short[] subScores;

    public boolean isPausedGame;

    public boolean isDeclared;

    public short ballInOver;

    public boolean isBowling;

    public int matchPhase;

    public short overSide;

    public boolean hasBatted;

    public short wides;

    public short noBallCount;

    public boolean isPaused;

    public boolean isReset;

    public boolean isFinished;

    public boolean isSuspended;

    public byte squadRoles[];

    public String selection[];

    public boolean isSelected;

    public boolean isRetired;

    public int selectedCount;

    public boolean isTimeout;

    public boolean hasBowled;

    public short partnerships[];

    public byte shotPowers[] = {
        2, 4, 6, 1, 4, 5, 1, 4, 5
    };

    public byte shotRisks[] = {
        3, 5, 7, 3, 6, 7, 2, 7, 6
    };

    public byte currentShot;

    public boolean isPowerplay;

    public short defaultRatings[] = {
        18, 18, 18, 18, 18
    };

    public boolean isHome;

    public boolean isNeutral;

    public boolean isTossWon;

    /**
     * Separate from match.teamNames, which is the array the loading methods here read.
     */
    public String teamNames[] = new String[7];

    public short teamScores[] = new short[7];

    public short teamIndex;

    public boolean isReplay;

    public boolean isSubmitted;

    public boolean isTied;

    public short savedOver;

}
