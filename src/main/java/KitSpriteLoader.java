/*
 * Turns one segment of a ".msr" resource into a recoloured MIDP Image, either a per-team sprite or
 * a font. loadSprite drives each load. openSpriteSheet reads the header offsets. The name and team
 * then pick pairs of packed 0xRRGGBB colours, which setGrayscaleMode and addColorReplacement
 * queue. readSegment pulls segment 0 into a byte array, and remapPalette rewrites that PNG's PLTE
 * entries and CRC before Image.createImage decodes it. The open stream, offset table, read
 * position, replacement arrays and CRC table are instance fields shared by these steps, so one
 * instance handles one sheet at a time; clearReplacements and closeResources reset that state at
 * the end of each load.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public final class KitSpriteLoader {
   /**
    * Font images indexed by the team argument of a "font10" load. Only teams 0 to 3 get a tint,
    * and the array has four slots, so a font team outside 0..3 fails with an index error when it
    * is stored.
    */
   public Image[] fontImages = new Image[4];
   /**
    * Sprite images indexed by team. loadSprite nulls all 23 slots before each load, so after a
    * call only the slot for that call's team holds an image.
    */
   public Image[] spriteImages = new Image[23];
   /**
    * Team colour lists for the batsman-type sheets, each a list of packed 0xRRGGBB values.
    * westIndiesPalette is the source list and the others are targets matched by index, so entry j
    * of the chosen list replaces any palette colour equal to westIndiesPalette[j].
    * westIndiesPalette has 23 entries, which is exactly the replacement capacity.
    */
   public int[] australiaPalette;
   public int[] englandPalette;
   public int[] indiaPalette;
   public int[] newZealandPalette;
   public int[] pakistanPalette;
   public int[] sriLankaPalette;
   public int[] westIndiesPalette;
   public int[] southAfricaPalette;
   public int[] zimbabwePalette;
   public int[] bangladeshPalette;
   public int[] neutralPalette;
   /**
    * Bowler colour lists. bowlerPaletteA (12 entries) is the source for the "bowler" sheet, and
    * each team case pairs it index by index with one of these lists, including A itself for team
    * 1, which leaves colours as they are.
    */
   public int[] bowlerPaletteA;
   public int[] bowlerPaletteB;
   public int[] bowlerPaletteC;
   public int[] bowlerPaletteD;
   public int[] bowlerPaletteE;
   public int[] bowlerPaletteF;
   public int[] bowlerPaletteG;
   public int[] bowlerPaletteH;
   public int[] bowlerPaletteI;
   public int[] bowlerPaletteJ;
   public int[] bowlerPaletteK;
   /**
    * Fielder colour lists. fielderPaletteA (16 entries) is the source for the "fielder" sheet,
    * paired index by index with the team's list in the same way as the bowler lists.
    */
   public int[] fielderPaletteA;
   public int[] fielderPaletteB;
   public int[] fielderPaletteC;
   public int[] fielderPaletteD;
   public int[] fielderPaletteE;
   public int[] fielderPaletteF;
   public int[] fielderPaletteG;
   public int[] fielderPaletteH;
   public int[] fielderPaletteI;
   public int[] fielderPaletteJ;
   public int[] fielderPaletteK;
   /**
    * Keeper colour lists. keeperPaletteA (15 entries) is the source for the "keeper" sheet.
    */
   public int[] keeperPaletteA;
   public int[] keeperPaletteB;
   public int[] keeperPaletteC;
   public int[] keeperPaletteD;
   public int[] keeperPaletteE;
   public int[] keeperPaletteF;
   public int[] keeperPaletteG;
   public int[] keeperPaletteH;
   public int[] keeperPaletteI;
   public int[] keeperPaletteJ;
   public int[] keeperPaletteK;
   /**
    * Runner colour lists. runnerPaletteA (17 entries) is the source for the "runner" sheet, and
    * the loops are bounded by its length.
    */
   public int[] runnerPaletteA;
   public int[] runnerPaletteB;
   public int[] runnerPaletteC;
   public int[] runnerPaletteD;
   public int[] runnerPaletteE;
   public int[] runnerPaletteF;
   public int[] runnerPaletteG;
   public int[] runnerPaletteH;
   public int[] runnerPaletteI;
   public int[] runnerPaletteJ;
   /**
    * Runner target list for team 2, set in the constructor and read only by the "runner" branch of
    * loadSprite.
    */
   private int[] southAfricaRunnerPalette;
   /**
    * Stream over the current .msr resource. openSpriteSheet opens it, readSegment replaces it when
    * it must go back to an earlier position, and closeResources closes it.
    */
   public InputStream resourceStream;
   /**
    * Absolute byte positions of segment boundaries in the resource; segment i spans
    * chunkOffsets[i] up to chunkOffsets[i + 1]. It is null between loads, so readSegment only
    * works after openSpriteSheet.
    */
   public int[] chunkOffsets = null;
   /**
    * Byte position the stream is taken to be at. readSegment compares it with a segment's start to
    * choose between skipping forward and reopening.
    */
   public int readOffset = 0;
   /**
    * Resource name with ".msr" appended. readSegment uses it to reopen the stream, and error
    * messages use it to name the file.
    */
   public String resourceName;
   /**
    * When set, remapPalette turns every palette entry that no replacement matched into a gray.
    */
   public boolean grayscale;
   /**
    * Parallel arrays: replacementKeys[k] is a colour to look for and replacementColors[k] is its
    * new colour, both packed 0xRRGGBB. replacementCount says how many leading slots are in use.
    */
   public int[] replacementKeys;
   public int[] replacementColors;
   public int replacementCount;
   /**
    * Lookup table for the CRC that remapPalette writes after the PLTE data. setGrayscaleMode
    * builds it and clearReplacements drops it, so it exists only between those calls.
    */
   public int[] crcTable;

   /**
    * Only fills the palette fields; no resource is opened until loadSprite runs.
    */
   public KitSpriteLoader() {
      int[][] colorQuads = new int[][]{{14408703, 14408703, 9386, 9386}, {14399146, 14399146, 11974314, 11974314}, {14389760, 14389760, 18688, 18688}, {11927552, 11927552, 9386, 9386}};
      int[][] colorTriples = new int[][]{{9596160, 16758442, 14389845}, {0, 7162112, 4793344}, {0, 11955456, 9586944}, {0, 16749056, 11955456}};
      this.australiaPalette = new int[]{16763904, 16760353, 16764006, 11758598, 12025089, 6737049, 13056, 13408614, 13107, 10040115, 13395507, 16764057, 16750950, 13421772, 6710886, 13434879, 0, 3355392, 10053171, 16764006, 3355443, 16777215, 16777215};
      this.englandPalette = new int[]{13158, 51, 3355545, 13209, 3355596, 6684672, 3342438, 13408614, 13107, 10040115, 13395507, 16764057, 16750950, 13421772, 6710886, 13434879, 0, 3355494, 10053171, 16764006, 16711680, 16777215, 16777215};
      this.indiaPalette = new int[]{6737151, 26265, 3381708, 6724044, 3368550, 3381555, 3368601, 13408614, 13107, 10040115, 13395507, 16764057, 16750950, 13421772, 6710886, -855638017, 0, 3355494, 10053171, 16764006, 16750848, 16777215, 16777215};
      this.newZealandPalette = new int[]{0, 51, 13056, 3342336, 3355443, 6684672, 3342387, 13408614, 13107, 10040115, 13395507, 16764057, 16750950, 13421772, 6710886, 13434879, 0, 3355494, 10053171, 16764006, 10066329, 16777215, 16777215};
      this.pakistanPalette = new int[]{7778050, 51, 8434965, 26112, 3381555, 6684672, 3355443, 13408614, 13107, 10040115, 13395507, 16764057, 16750950, 13421772, 6710886, 13434879, 0, 3355494, 10053171, 16764006, 13056, 16777215, 16777215};
      this.sriLankaPalette = new int[]{3342540, 51, 3355545, 102, 3355596, 26316, 3342438, 13408614, 13107, 10040115, 13395507, 16764057, 16750950, 13421772, 6710886, 13434879, 0, 3355494, 10053171, 16764006, 16763955, 13408512, 16777215};
      this.westIndiesPalette = new int[]{6684723, 51, 6697779, 10027059, 3342336, 6684672, 3342387, 13408614, 13107, 10040115, 13395507, 16764057, 16750950, 13421772, 6710886, 13434879, 0, 6684774, 10053171, 16764006, 16763955, 10053120, 16777215};
      this.southAfricaPalette = new int[]{3381504, 26112, 6723891, 6736947, 3368448, 6737049, 13056, 13408614, 13107, 10040115, 13395507, 16764057, 16750950, 13421772, 6710886, 13434879, 0, 3355443, 10053171, 16764006, 16776960, 16763955, 16777215};
      this.zimbabwePalette = new int[]{13158, 51, 3355545, 13209, 3355596, 6684672, 3342438, 13408614, 13107, 10040115, 13395507, 16764057, 16750950, 13421772, 6710886, 13434879, 0, 3355494, 10053171, 16764006, 16711680, 16777215, 16777215};
      this.bangladeshPalette = new int[]{13158, 51, 3355545, 13209, 3355596, 6684672, 3342438, 13408614, 13107, 10040115, 13395507, 16764057, 16750950, 13421772, 6710886, 13434879, 0, 3355494, 10053171, 16764006, 16711680, 16777215, 16777215};
      this.neutralPalette = new int[]{10526883, 10069174, 16777215, 12439769, 5927061, 3226965, 5197647, 6190493, 13395558, 10040115, 15855856, 13408614, 16764057, 8426162, 10199208, 16751001, 13421772, 3355494, 13107, 10053171, 14672875, 0, 16764006};
      this.bowlerPaletteA = new int[]{10040115, 13395558, 16751001, 0, 6710886, 10079283, 3368499, 13107, 3381555, 13056, 16777215, 16777215};
      this.bowlerPaletteB = new int[]{10040115, 13395558, 16751001, 0, 6710886, 3355545, 13158, 3355596, 3342438, 16711680, 16777215, 16777215};
      this.bowlerPaletteC = new int[]{10040115, 13395558, 16751001, 0, 6710886, 6737151, 6724044, 3368601, 13107, 16750848, 16777215, 16777215};
      this.bowlerPaletteD = new int[]{10040115, 13395558, 16751001, 0, 6710886, 16764006, 13408512, 16763904, 6710784, 13107, 16777215, 16777215};
      this.bowlerPaletteE = new int[]{10040115, 13395558, 16751001, 0, 6710886, 0, 13056, 3342387, 3342336, 10066329, 16777215, 16777215};
      this.bowlerPaletteF = new int[]{10040115, 13395558, 16751001, 0, 6710886, 3381504, 26112, 6736947, 13056, 16776960, 16763955, 16777215};
      this.bowlerPaletteG = new int[]{10040115, 13395558, 16751001, 0, 6710886, 3342540, 3342540, 102, 13056, 16763955, 13408512, 16777215};
      this.bowlerPaletteH = new int[]{10040115, 13395558, 16751001, 0, 6710886, 10027059, 10027059, 6684723, 51, 16763955, 10053120, 16777215};
      this.bowlerPaletteI = new int[]{10040115, 13395558, 16751001, 0, 6710886, 3355545, 13158, 3355596, 3342438, 16711680, 16777215, 16777215};
      this.bowlerPaletteJ = new int[]{10040115, 13395558, 16751001, 0, 6710886, 3355545, 13158, 3355596, 3342438, 16711680, 16777215, 16777215};
      this.bowlerPaletteK = new int[]{10526883, 6912404, 10468040, 16777215, 0, 13395558, 2567488, 7960953, 10040115, 16751001, 3227728, 14474460};
      this.fielderPaletteA = new int[]{6710886, 0, 16751001, 13395507, 10040115, 10079283, 3368499, 3355443, 3381555, 26112, 3355494, 51, 13421772, 13056, 16777215, 16777215};
      this.fielderPaletteB = new int[]{6710886, 0, 16751001, 13395507, 10040115, 3355596, 3342438, 13158, 3355494, 6710937, 13107, 13107, 13421772, 16711680, 16777215, 16777215};
      this.fielderPaletteC = new int[]{6710886, 0, 16751001, 13395507, 10040115, 6737151, 6724044, 3368601, 3355494, 6710937, 13107, 26265, 13421772, 16750848, 16777215, 16777215};
      this.fielderPaletteD = new int[]{6710886, 0, 16751001, 13395507, 10040115, 0, 3342336, 13056, 3342387, 3355443, 13107, 13107, 13421772, 10066329, 16777215, 16777215};
      this.fielderPaletteE = new int[]{6710886, 0, 16751001, 13395507, 10040115, 16763904, 13408512, 6710784, 13408563, 10053120, 13107, 13107, 13421772, 13107, 16777215, 16777215};
      this.fielderPaletteF = new int[]{6710886, 0, 16751001, 13395507, 10040115, 6736947, 3381504, 6723891, 3368448, 3368448, 13107, 13107, 13421772, 16776960, 16763955, 16777215};
      this.fielderPaletteG = new int[]{6710886, 0, 16751001, 13395507, 10040115, 3342540, 102, 13158, 51, 51, 3342438, 3342438, 13421772, 16763955, 13408512, 16777215};
      this.fielderPaletteH = new int[]{6710886, 0, 16751001, 13395507, 10040115, 10027059, 3342336, 3342387, 6684723, 3342336, 6697779, 6684723, 13421772, 16763955, 10053120, 16777215};
      this.fielderPaletteI = new int[]{6710886, 0, 16751001, 13395507, 10040115, 3355596, 3342438, 13158, 3355494, 6710937, 13107, 13107, 13421772, 16711680, 16777215, 16777215};
      this.fielderPaletteJ = new int[]{6710886, 0, 16751001, 13395507, 10040115, 3355596, 3342438, 13158, 3355494, 6710937, 13107, 13107, 13421772, 16711680, 16777215, 16777215};
      this.fielderPaletteK = new int[]{10526883, 8163504, 16777215, 10468040, 5070462, 7960953, 5267841, 10040115, 13395558, 4083046, 16120057, 16751001, 0, 3424340, 214748364, 3819359};
      this.keeperPaletteA = new int[]{6737049, 16764006, 13408614, 10040115, 13395507, 16751001, 13421772, 10079283, 3368499, 3381555, 13056, 6723942, 13056, 16777215, 16777215};
      this.keeperPaletteB = new int[]{6737049, 16764006, 13408614, 10040115, 13395507, 16751001, 13421772, 16763904, 13408512, 6710784, 13056, 6710784, 13107, 16777215, 16777215};
      this.keeperPaletteC = new int[]{6737049, 16764006, 13408614, 10040115, 13395507, 16751001, 13421772, 3355596, 13158, 3355545, 51, 6723942, 16711680, 16777215, 16777215};
      this.keeperPaletteD = new int[]{6737049, 16764006, 13408614, 10040115, 13395507, 16751001, 13421772, 6737151, 39372, 6724044, 13107, 6724044, 16750848, 16777215, 16777215};
      this.keeperPaletteE = new int[]{6737049, 16764006, 13408614, 10040115, 13395507, 16751001, 13421772, 13056, 0, 3342387, 51, 3342387, 10066329, 16777215, 16777215};
      this.keeperPaletteF = new int[]{6737049, 16764006, 13408614, 10040115, 13395507, 16751001, 13421772, 6736947, 3381504, 13056, 51, 13056, 16776960, 16763955, 16777215};
      this.keeperPaletteG = new int[]{6737049, 16764006, 13408614, 10040115, 13395507, 16751001, 13421772, 3342540, 3355545, 13056, 51, 13056, 16763955, 13408512, 16777215};
      this.keeperPaletteH = new int[]{6737049, 16764006, 13408614, 10040115, 13395507, 16751001, 13421772, 10027059, 6684723, 3342336, 51, 3342336, 16763955, 10053120, 16777215};
      this.keeperPaletteI = new int[]{6737049, 16764006, 13408614, 10040115, 13395507, 16751001, 13421772, 3355596, 13158, 3355545, 51, 6723942, 16711680, 16777215, 16777215};
      this.keeperPaletteJ = new int[]{6737049, 16764006, 13408614, 10040115, 13395507, 16751001, 13421772, 3355596, 13158, 3355545, 51, 6723942, 16711680, 16777215, 16777215};
      this.keeperPaletteK = new int[]{10526883, 5271470, 8429746, 1848418, 16777215, 15855856, 13395558, 10040115, 13421772, 3355494, 16751001, 6724044, 5268100, 13408614, 16764006};
      this.runnerPaletteA = new int[]{3342387, 16777164, 10066329, 6710886, 13395558, 13421772, 10040115, 13408614, 10079283, 3368448, 3368499, 3381555, 51, 3355443, 13056, 16777215, 16777215};
      this.runnerPaletteB = new int[]{3342387, 16777164, 10066329, 6710886, 13395558, 13421772, 10040115, 13408614, 3355596, 3355392, 3355545, 13158, 3355494, 6710937, 16711680, 16777215, 16777215};
      this.runnerPaletteC = new int[]{3342387, 16777164, 10066329, 6710886, 13395558, 13421772, 10040115, 13408614, 6737151, 13209, 3368601, 6724044, 3355494, 13107, 16750848, 16777215, 16777215, 16777215};
      this.runnerPaletteD = new int[]{3342387, 16777164, 10066329, 6710886, 13395558, 13421772, 10040115, 13408614, 16763904, 3355392, 13408512, 16764006, 13056, 3355443, 13107, 16777215, 16777215};
      this.runnerPaletteE = new int[]{3342387, 16777164, 10066329, 6710886, 13395558, 13421772, 10040115, 13408614, 0, 3355392, 51, 13056, 13107, 3355443, 10066329, 16777215, 16777215};
      this.southAfricaRunnerPalette = new int[]{3342387, 16777164, 10066329, 6710886, 13395558, 13421772, 10040115, 13408614, 6736947, 3355392, 3381504, 3368448, 13056, 3355443, 16776960, 16777215, 16777215};
      this.runnerPaletteF = new int[]{3342387, 16777164, 10066329, 6710886, 13395558, 13421772, 10040115, 13408614, 3342540, 3355392, 3355545, 102, 13056, 3355494, 16763955, 16777215, 16777215};
      this.runnerPaletteG = new int[]{3342387, 16777164, 10066329, 6710886, 13395558, 13421772, 10040115, 13408614, 10027059, 3342336, 6684723, 6697779, 3342387, 3355443, 16763955, 16777215, 16777215};
      this.runnerPaletteH = new int[]{51, 10066329, 6710886, 13395558, 13421772, 10040115, 13408614, 10079283, 3355596, 13107, 3368499, 13158, 3355494, 3355545, 13056, 16777215, 16777215};
      this.runnerPaletteI = new int[]{51, 10066329, 6710886, 13395558, 13421772, 10040115, 13408614, 10079283, 3355596, 13107, 3368499, 13158, 3355494, 3355545, 13056, 16777215, 16777215};
      this.runnerPaletteJ = new int[]{10526883, 8163504, 16777215, 2640783, 8429746, 5197647, 14392435, 14864056, 10240049, 13395558, 2704533, 16120057, 3033758, 5667470, 6724044, 3230078, 2171136};
      int[] redShades = new int[]{16087668, 16777215, 15971762, 16294814, 16247530, 13118765, 15961992, 16569297};
      int[] blueShades = new int[]{7456498, 16777215, 11590641, 10278389, 15266293, 2407875, 8833777, 13626362};
      int[] greenShades = new int[]{7533481, 16777215, 11464642, 10352325, 15135722, 2475116, 8712101, 13695961};
      int[] yellowShades = new int[]{16050803, 16777215, 15659183, 16249502, 16053479, 13024549, 15593605, 16316878};
      int[] pinkShades = new int[]{15889872, 16777215, 16294885, 16096989, 16181748, 13444768, 15894490, 16503026};
   }

   /**
    * Loads segment 0 of name + ".msr" and decodes it with colours picked by name and team, storing
    * it in spriteImages[team]; for "font10" it is also stored in fontImages[team]. Teams 0 to 10
    * have a colour mapping for the sprite sheets and teams 0 to 3 for the font. Any other team, or
    * any unlisted name, queues no replacement and loads the image with its stored palette. Read
    * failures surface as RuntimeException.
    */
   public final void loadSprite(String name, int team) {
      int i;
      // Every slot is cleared, not just the target, so sprites loaded by earlier calls do not
      // survive in this array.
      for(i = 0; i < this.spriteImages.length; ++i) {
         this.spriteImages[i] = null;
      }

      int kit = team;
      // Must run before any readSegment, since it fills chunkOffsets and sets readOffset.
      this.openSpriteSheet(name);
      // The font takes a single-colour tint instead of a palette list, and its image goes to
      // fontImages.
      if (name.equals("font10")) {
         // The segment length is the gap between the first two offsets; e.g. offsets 12 and 1012
         // give a 1000-byte buffer.
         byte[] fontData = new byte[this.chunkOffsets[1] - this.chunkOffsets[0]];
         this.readSegment(0, fontData);
         // Clears any queued pairs and builds the CRC table before the font colour is queued. Only
         // palette colour 0 is mapped, so only entries whose colour is exactly 0 change.
         this.setGrayscaleMode(false);
         switch(kit) {
         case 0:
            this.addColorReplacement(0, 0);
            break;
         case 1:
            this.addColorReplacement(0, 16777215);
            break;
         case 2:
            this.addColorReplacement(0, 11141120);
            break;
         case 3:
            this.addColorReplacement(0, 9737364);
         }

         // Skipped when nothing is queued, which also covers font teams outside 0..3. remapPalette
         // needs crcTable, which the call above built.
         if (this.replacementCount > 0 || this.grayscale) {
            this.remapPalette(fontData);
         }

         // Control then falls through to the shared read below. That read reopens the stream,
         // because readOffset now sits past segment 0, reads the same segment again with the font
         // pair still queued, and also stores it in spriteImages[kit].
         this.fontImages[kit] = Image.createImage(fontData, 0, fontData.length);
      } else if (!name.equals("batsman") && !name.equals("ranger_stand")) {
         int j;
         if (name.equals("batsman1")) {
            switch(kit) {
            case 0:
               this.setGrayscaleMode(false);
               System.out.println("loading ind");

               // Each pair maps the colour at index j of westIndiesPalette to the colour at the
               // same index of the team's list; the 23 pairs fill the replacement arrays exactly.
               for(j = 0; j < this.westIndiesPalette.length; ++j) {
                  this.addColorReplacement(this.westIndiesPalette[j], this.indiaPalette[j]);
               }
               break;
            case 1:
               this.setGrayscaleMode(false);
               System.out.println("loading pak");

               for(j = 0; j < this.westIndiesPalette.length; ++j) {
                  this.addColorReplacement(this.westIndiesPalette[j], this.pakistanPalette[j]);
               }
               break;
            case 2:
               this.setGrayscaleMode(false);
               System.out.println("loading saf");

               for(j = 0; j < this.westIndiesPalette.length; ++j) {
                  this.addColorReplacement(this.westIndiesPalette[j], this.southAfricaPalette[j]);
               }
               break;
            case 3:
               System.out.println("loading aust");
               this.setGrayscaleMode(false);

               for(j = 0; j < this.westIndiesPalette.length; ++j) {
                  this.addColorReplacement(this.westIndiesPalette[j], this.australiaPalette[j]);
               }
               break;
            case 4:
               this.setGrayscaleMode(false);
               System.out.println("loading west");

               for(j = 0; j < this.westIndiesPalette.length; ++j) {
                  // Mapping the source list onto itself still queues 23 pairs, so remapPalette
                  // runs, rewrites the palette with identical colours and stores a fresh CRC.
                  this.addColorReplacement(this.westIndiesPalette[j], this.westIndiesPalette[j]);
               }
               break;
            case 5:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.westIndiesPalette.length; ++j) {
                  this.addColorReplacement(this.westIndiesPalette[j], this.zimbabwePalette[j]);
               }
               break;
            case 6:
               this.setGrayscaleMode(false);
               System.out.println("loading sril");

               for(j = 0; j < this.westIndiesPalette.length; ++j) {
                  this.addColorReplacement(this.westIndiesPalette[j], this.sriLankaPalette[j]);
               }
               break;
            case 7:
               this.setGrayscaleMode(false);
               System.out.println("loading newz");

               for(j = 0; j < this.westIndiesPalette.length; ++j) {
                  this.addColorReplacement(this.westIndiesPalette[j], this.newZealandPalette[j]);
               }
               break;
            case 8:
               this.setGrayscaleMode(false);
               System.out.println("loading eng");

               for(j = 0; j < this.westIndiesPalette.length; ++j) {
                  this.addColorReplacement(this.westIndiesPalette[j], this.englandPalette[j]);
               }
               break;
            case 9:
               System.out.println("loading ban");
               this.setGrayscaleMode(false);

               for(j = 0; j < this.westIndiesPalette.length; ++j) {
                  this.addColorReplacement(this.westIndiesPalette[j], this.bangladeshPalette[j]);
               }
               break;
            case 10:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.westIndiesPalette.length; ++j) {
                  this.addColorReplacement(this.westIndiesPalette[j], this.neutralPalette[j]);
               }
            }
         } else if (name.equals("bowler")) {
            // The team-to-list mapping is written out per case and is not in letter order; e.g.
            // team 0 uses bowlerPaletteC and team 8 uses bowlerPaletteB.
            switch(kit) {
            case 0:
               this.setGrayscaleMode(false);

               // bowlerPaletteA ends with the same colour twice, and remapPalette stops at the
               // first matching key, so for that colour the pair at index 10 wins and the pair at
               // index 11 never applies. For team 2, that colour becomes bowlerPaletteF[10], not
               // bowlerPaletteF[11].
               for(j = 0; j < this.bowlerPaletteA.length; ++j) {
                  this.addColorReplacement(this.bowlerPaletteA[j], this.bowlerPaletteC[j]);
               }
               break;
            case 1:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.bowlerPaletteA.length; ++j) {
                  this.addColorReplacement(this.bowlerPaletteA[j], this.bowlerPaletteA[j]);
               }
               break;
            case 2:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.bowlerPaletteA.length; ++j) {
                  this.addColorReplacement(this.bowlerPaletteA[j], this.bowlerPaletteF[j]);
               }
               break;
            case 3:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.bowlerPaletteA.length; ++j) {
                  this.addColorReplacement(this.bowlerPaletteA[j], this.bowlerPaletteD[j]);
               }
               break;
            case 4:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.bowlerPaletteA.length; ++j) {
                  this.addColorReplacement(this.bowlerPaletteA[j], this.bowlerPaletteH[j]);
               }
               break;
            case 5:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.bowlerPaletteA.length; ++j) {
                  this.addColorReplacement(this.bowlerPaletteA[j], this.bowlerPaletteJ[j]);
               }
               break;
            case 6:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.bowlerPaletteA.length; ++j) {
                  this.addColorReplacement(this.bowlerPaletteA[j], this.bowlerPaletteG[j]);
               }
               break;
            case 7:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.bowlerPaletteA.length; ++j) {
                  this.addColorReplacement(this.bowlerPaletteA[j], this.bowlerPaletteE[j]);
               }
               break;
            case 8:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.bowlerPaletteA.length; ++j) {
                  this.addColorReplacement(this.bowlerPaletteA[j], this.bowlerPaletteB[j]);
               }
               break;
            case 9:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.bowlerPaletteA.length; ++j) {
                  this.addColorReplacement(this.bowlerPaletteA[j], this.bowlerPaletteI[j]);
               }
               break;
            case 10:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.bowlerPaletteA.length; ++j) {
                  this.addColorReplacement(this.bowlerPaletteA[j], this.bowlerPaletteK[j]);
               }
            }
         } else if (name.equals("fielder")) {
            // The fielder cases have their own mapping; e.g. team 3 uses fielderPaletteE, where
            // the bowler switch uses bowlerPaletteD.
            switch(kit) {
            case 0:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.fielderPaletteA.length; ++j) {
                  this.addColorReplacement(this.fielderPaletteA[j], this.fielderPaletteC[j]);
               }
               break;
            case 1:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.fielderPaletteA.length; ++j) {
                  this.addColorReplacement(this.fielderPaletteA[j], this.fielderPaletteA[j]);
               }
               break;
            case 2:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.fielderPaletteA.length; ++j) {
                  this.addColorReplacement(this.fielderPaletteA[j], this.fielderPaletteF[j]);
               }
               break;
            case 3:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.fielderPaletteA.length; ++j) {
                  this.addColorReplacement(this.fielderPaletteA[j], this.fielderPaletteE[j]);
               }
               break;
            case 4:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.fielderPaletteA.length; ++j) {
                  this.addColorReplacement(this.fielderPaletteA[j], this.fielderPaletteH[j]);
               }
               break;
            case 5:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.fielderPaletteA.length; ++j) {
                  this.addColorReplacement(this.fielderPaletteA[j], this.fielderPaletteJ[j]);
               }
               break;
            case 6:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.fielderPaletteA.length; ++j) {
                  this.addColorReplacement(this.fielderPaletteA[j], this.fielderPaletteG[j]);
               }
               break;
            case 7:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.fielderPaletteA.length; ++j) {
                  this.addColorReplacement(this.fielderPaletteA[j], this.fielderPaletteD[j]);
               }
               break;
            case 8:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.fielderPaletteA.length; ++j) {
                  this.addColorReplacement(this.fielderPaletteA[j], this.fielderPaletteB[j]);
               }
               break;
            case 9:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.fielderPaletteA.length; ++j) {
                  this.addColorReplacement(this.fielderPaletteA[j], this.fielderPaletteI[j]);
               }
               break;
            case 10:
               this.setGrayscaleMode(false);

               // Bounded by fielderPaletteK's length while indexing fielderPaletteA. Both have 16
               // entries, so the pairs line up.
               for(j = 0; j < this.fielderPaletteK.length; ++j) {
                  this.addColorReplacement(this.fielderPaletteA[j], this.fielderPaletteK[j]);
               }
            }
         } else if (name.equals("keeper")) {
            // The keeper mapping differs again; e.g. team 0 uses keeperPaletteD, team 3
            // keeperPaletteB and team 8 keeperPaletteC.
            switch(kit) {
            case 0:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.keeperPaletteA.length; ++j) {
                  this.addColorReplacement(this.keeperPaletteA[j], this.keeperPaletteD[j]);
               }
               break;
            case 1:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.keeperPaletteA.length; ++j) {
                  this.addColorReplacement(this.keeperPaletteA[j], this.keeperPaletteA[j]);
               }
               break;
            case 2:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.keeperPaletteA.length; ++j) {
                  this.addColorReplacement(this.keeperPaletteA[j], this.keeperPaletteF[j]);
               }
               break;
            case 3:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.keeperPaletteA.length; ++j) {
                  this.addColorReplacement(this.keeperPaletteA[j], this.keeperPaletteB[j]);
               }
               break;
            case 4:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.keeperPaletteA.length; ++j) {
                  this.addColorReplacement(this.keeperPaletteA[j], this.keeperPaletteH[j]);
               }
               break;
            case 5:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.keeperPaletteA.length; ++j) {
                  this.addColorReplacement(this.keeperPaletteA[j], this.keeperPaletteJ[j]);
               }
               break;
            case 6:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.keeperPaletteA.length; ++j) {
                  this.addColorReplacement(this.keeperPaletteA[j], this.keeperPaletteG[j]);
               }
               break;
            case 7:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.keeperPaletteA.length; ++j) {
                  this.addColorReplacement(this.keeperPaletteA[j], this.keeperPaletteE[j]);
               }
               break;
            case 8:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.keeperPaletteA.length; ++j) {
                  this.addColorReplacement(this.keeperPaletteA[j], this.keeperPaletteC[j]);
               }
               break;
            case 9:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.keeperPaletteA.length; ++j) {
                  this.addColorReplacement(this.keeperPaletteA[j], this.keeperPaletteI[j]);
               }
               break;
            case 10:
               this.setGrayscaleMode(false);

               // Bounded by keeperPaletteK's length while indexing keeperPaletteA. Both have 15
               // entries, so every source colour gets a target.
               for(j = 0; j < this.keeperPaletteK.length; ++j) {
                  this.addColorReplacement(this.keeperPaletteA[j], this.keeperPaletteK[j]);
               }
            }
         } else if (name.equals("runner")) {
            // In the runner mapping, team 2 uses southAfricaRunnerPalette, team 4 runnerPaletteG
            // and team 5 runnerPaletteH.
            switch(kit) {
            case 0:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.runnerPaletteA.length; ++j) {
                  this.addColorReplacement(this.runnerPaletteA[j], this.runnerPaletteC[j]);
               }
               break;
            case 1:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.runnerPaletteA.length; ++j) {
                  this.addColorReplacement(this.runnerPaletteA[j], this.runnerPaletteA[j]);
               }
               break;
            case 2:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.runnerPaletteA.length; ++j) {
                  this.addColorReplacement(this.runnerPaletteA[j], this.southAfricaRunnerPalette[j]);
               }
               break;
            case 3:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.runnerPaletteA.length; ++j) {
                  this.addColorReplacement(this.runnerPaletteA[j], this.runnerPaletteD[j]);
               }
               break;
            case 4:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.runnerPaletteA.length; ++j) {
                  this.addColorReplacement(this.runnerPaletteA[j], this.runnerPaletteG[j]);
               }
               break;
            case 5:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.runnerPaletteA.length; ++j) {
                  this.addColorReplacement(this.runnerPaletteA[j], this.runnerPaletteH[j]);
               }
               break;
            case 6:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.runnerPaletteA.length; ++j) {
                  this.addColorReplacement(this.runnerPaletteA[j], this.runnerPaletteF[j]);
               }
               break;
            case 7:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.runnerPaletteA.length; ++j) {
                  this.addColorReplacement(this.runnerPaletteA[j], this.runnerPaletteE[j]);
               }
               break;
            case 8:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.runnerPaletteA.length; ++j) {
                  this.addColorReplacement(this.runnerPaletteA[j], this.runnerPaletteB[j]);
               }
               break;
            case 9:
               this.setGrayscaleMode(false);

               for(j = 0; j < this.runnerPaletteA.length; ++j) {
                  this.addColorReplacement(this.runnerPaletteA[j], this.runnerPaletteI[j]);
               }
               break;
            case 10:
               this.setGrayscaleMode(false);

               // Bounded by runnerPaletteJ's length while indexing runnerPaletteA. Both have 17
               // entries.
               for(j = 0; j < this.runnerPaletteJ.length; ++j) {
                  this.addColorReplacement(this.runnerPaletteA[j], this.runnerPaletteJ[j]);
               }
            }
         }
      } else {
         // Reached only for "batsman" and "ranger_stand". The cases match the "batsman1" switch
         // case for case, and the variable i is reused because the slot-clearing loop has finished
         // with it.
         switch(kit) {
         case 0:
            this.setGrayscaleMode(false);
            System.out.println("loading ind");

            for(i = 0; i < this.westIndiesPalette.length; ++i) {
               this.addColorReplacement(this.westIndiesPalette[i], this.indiaPalette[i]);
            }
            break;
         case 1:
            this.setGrayscaleMode(false);
            System.out.println("loading pak");

            for(i = 0; i < this.westIndiesPalette.length; ++i) {
               this.addColorReplacement(this.westIndiesPalette[i], this.pakistanPalette[i]);
            }
            break;
         case 2:
            this.setGrayscaleMode(false);
            System.out.println("loading saf");

            for(i = 0; i < this.westIndiesPalette.length; ++i) {
               this.addColorReplacement(this.westIndiesPalette[i], this.southAfricaPalette[i]);
            }
            break;
         case 3:
            System.out.println("loading aust");
            this.setGrayscaleMode(false);

            for(i = 0; i < this.westIndiesPalette.length; ++i) {
               this.addColorReplacement(this.westIndiesPalette[i], this.australiaPalette[i]);
            }
            break;
         case 4:
            this.setGrayscaleMode(false);
            System.out.println("loading west");

            for(i = 0; i < this.westIndiesPalette.length; ++i) {
               this.addColorReplacement(this.westIndiesPalette[i], this.westIndiesPalette[i]);
            }
            break;
         case 5:
            this.setGrayscaleMode(false);

            for(i = 0; i < this.westIndiesPalette.length; ++i) {
               this.addColorReplacement(this.westIndiesPalette[i], this.zimbabwePalette[i]);
            }
            break;
         case 6:
            this.setGrayscaleMode(false);
            System.out.println("loading sril");

            for(i = 0; i < this.westIndiesPalette.length; ++i) {
               this.addColorReplacement(this.westIndiesPalette[i], this.sriLankaPalette[i]);
            }
            break;
         case 7:
            this.setGrayscaleMode(false);
            System.out.println("loading newz");

            for(i = 0; i < this.westIndiesPalette.length; ++i) {
               this.addColorReplacement(this.westIndiesPalette[i], this.newZealandPalette[i]);
            }
            break;
         case 8:
            this.setGrayscaleMode(false);
            System.out.println("loading eng");

            for(i = 0; i < this.westIndiesPalette.length; ++i) {
               this.addColorReplacement(this.westIndiesPalette[i], this.englandPalette[i]);
            }
            break;
         case 9:
            System.out.println("loading ban");
            this.setGrayscaleMode(false);

            for(i = 0; i < this.westIndiesPalette.length; ++i) {
               this.addColorReplacement(this.westIndiesPalette[i], this.bangladeshPalette[i]);
            }
            break;
         case 10:
            this.setGrayscaleMode(false);

            for(i = 0; i < this.westIndiesPalette.length; ++i) {
               this.addColorReplacement(this.westIndiesPalette[i], this.neutralPalette[i]);
            }
         }
      }

      // Only segment 0 is decoded; chunkOffsets[1] bounds its size.
      byte[] imageData = new byte[this.chunkOffsets[1] - this.chunkOffsets[0]];
      // After the font branch, readOffset is already past segment 0, so readSegment reopens the
      // stream. Otherwise no skip is needed, because openSpriteSheet left readOffset at
      // chunkOffsets[0].
      this.readSegment(0, imageData);
      // False when no case matched, which also keeps remapPalette from running without a crcTable.
      if (this.replacementCount > 0 || this.grayscale) {
         this.remapPalette(imageData);
      }

      // Image.createImage throws IllegalArgumentException if the bytes are not a decodable image;
      // it is not caught here.
      this.spriteImages[kit] = Image.createImage(imageData, 0, imageData.length);
      System.gc();
      // Replacements are cleared after decoding so the next load starts empty, and closeResources
      // then drops the offsets and the stream.
      this.clearReplacements();
      this.closeResources();
   }

   // The sheet starts with a little-endian count followed by count + 1 segment offsets.
   private void openSpriteSheet(String name) {
      // The suffix is always appended, so callers pass the bare sheet name.
      this.resourceName = name + ".msr";

      try {
         // Class.getResourceAsStream returns null when no resource matches. The null then fails on
         // the first read and is reported through the catch below.
         this.resourceStream = this.getClass().getResourceAsStream(this.resourceName);
         // For a stored value of 1, two offsets follow, and the header is 4 + 2 * 4 = 12 bytes
         // long.
         int count = this.readLittleEndianInt() + 1;
         this.chunkOffsets = new int[count];

         for(int i = 0; i < count; ++i) {
            this.chunkOffsets[i] = this.readLittleEndianInt();
         }
      } catch (Exception e) {
         // Every failure, including a missing resource, becomes an unchecked exception carrying
         // the resource name.
         throw new RuntimeException(this.resourceName + ": " + e);
      }

      // The stream now sits just after the header, so the first offset has to equal the header
      // length (12 in the example above) for the position bookkeeping to hold.
      this.readOffset = this.chunkOffsets[0];
   }

   /**
    * The segment must have an offset after it, since its end position chunkOffsets[segment + 1] is
    * read.
    */
   private void readSegment(int segment, byte[] buffer) {
      try {
         // A forward seek skips only the gap between the current position and the segment start;
         // equal positions need no skip.
         if (this.readOffset <= this.chunkOffsets[segment]) {
            if (this.readOffset < this.chunkOffsets[segment]) {
               this.skipBytes(this.chunkOffsets[segment] - this.readOffset);
            }
         } else {
            // The code never seeks backwards on a stream. A segment before the current position is
            // reached by reopening the resource and skipping from byte 0 to the segment's start.
            this.resourceStream.close();
            this.resourceStream = this.getClass().getResourceAsStream(this.resourceName);
            this.skipBytes(this.chunkOffsets[segment]);
         }

         // Reads repeat until the buffer is full. readOffset is then set to the next
         // segment's start, which only holds if the whole segment was read.
         int total = 0;
         // A single read may return fewer bytes than asked for, so it loops. At end of stream it
         // stops early, and the rest of the buffer keeps the zeros it was allocated with.
         while(total < buffer.length) {
            int n = this.resourceStream.read(buffer, total, buffer.length - total);
            if (n < 0) {
               break;
            }
            total += n;
         }
         this.readOffset = this.chunkOffsets[segment + 1];
      } catch (Exception e) {
         throw new RuntimeException(this.resourceName + ": " + e);
      }

   }

   /**
    * Moves the stream forward by reading and discarding blocks of at most 1000 bytes, stopping
    * early at end of stream; e.g. 2500 is consumed as 1000, 1000 and 500 when each read is full.
    * Exceptions are swallowed, so a failed skip leaves the stream short of the target with no
    * signal.
    */
   private void skipBytes(int count) {
      byte[] scratch = new byte[1000];

      try {
         while(count > 0) {
            int chunk = count > 1000 ? 1000 : count;
            int n = this.resourceStream.read(scratch, 0, chunk);
            if (n < 0) {
               break;
            }
            count -= n;
         }
      } catch (Exception e) {
      }

      // A hint to reclaim the scratch buffer; loadSprite and closeResources make the same call.
      System.gc();
   }

   /**
    * Clears the replacement list and builds the CRC table. Each case in loadSprite calls this
    * before queueing pairs, because pairs queued earlier would be wiped here.
    */
   private void setGrayscaleMode(boolean grayscale) {
      this.grayscale = grayscale;
      this.clearReplacements();
      // Must follow clearReplacements, which sets crcTable to null; in the other order
      // remapPalette would have no table.
      this.buildCrcTable();
   }

   /**
    * Appends one pair in the next free slot. Arrays of 23 are created on first use after a clear,
    * so at most 23 pairs fit per load; a 24th throws ArrayIndexOutOfBoundsException.
    */
   private void addColorReplacement(int fromColor, int toColor) {
      if (this.replacementKeys == null) {
         this.replacementKeys = new int[23];
         this.replacementColors = new int[23];
      }

      // replacementCount is incremented only after both writes, so a key and its colour always
      // share an index.
      this.replacementKeys[this.replacementCount] = fromColor;
      this.replacementColors[this.replacementCount++] = toColor;
   }

   /**
    * Resets all per-load recolouring state. The arrays become null, so the next
    * addColorReplacement allocates fresh ones.
    */
   private void clearReplacements() {
      this.replacementKeys = null;
      this.replacementColors = null;
      this.replacementCount = 0;
      this.crcTable = null;
      this.grayscale = false;
   }

   // Rewrites the colours of the PNG PLTE chunk in place and stores the chunk's new CRC.
   private void remapPalette(byte[] png) {
      // The returned index is where the four type bytes start. The chunk's length field is in the
      // 4 bytes before it, and the palette data starts 4 bytes after it.
      int chunkStart = this.findChunkOffset(png, "PLTE");
      // Each PLTE entry is three bytes, so a 48-byte chunk gives 16 entries.
      int entryCount = BinaryUtil.readInt(png, chunkStart - 4) / 3;

      int color;
      for(int entry = 0; entry < entryCount; ++entry) {
         boolean replaced = false;
         // The shift keeps the first three bytes read at this offset, the entry's red, green and
         // blue, so the value can be compared with the packed keys.
         color = BinaryUtil.readInt(png, chunkStart + 4 + entry * 3) >>> 8;

         // Linear scan in which the first matching key wins; with duplicate keys, a later pair
         // never applies.
         for(int k = 0; k < this.replacementCount; ++k) {
            if (color == this.replacementKeys[k]) {
               // The new colour is written back as red, green and blue from bits 23-16, 15-8 and
               // 7-0; any higher bits of the replacement value are dropped.
               png[chunkStart + 4 + entry * 3] = (byte)(this.replacementColors[k] >>> 16 & 255);
               png[chunkStart + 4 + entry * 3 + 1] = (byte)(this.replacementColors[k] >>> 8 & 255);
               png[chunkStart + 4 + entry * 3 + 2] = (byte)(this.replacementColors[k] & 255);
               replaced = true;
               break;
            }
         }

         // Only entries that no pair matched are grayed.
         if (!replaced && this.grayscale) {
            // The gray level is the truncated mean of the three channels; e.g. red 255, green 0
            // and blue 51 give (255 + 0 + 51) / 3 = 102 for all three bytes.
            int gray = ((color >>> 16 & 255) + (color >>> 8 & 255) + (color & 255)) / 3;
            png[chunkStart + 4 + entry * 3] = (byte)gray;
            png[chunkStart + 4 + entry * 3 + 1] = (byte)gray;
            png[chunkStart + 4 + entry * 3 + 2] = (byte)gray;
         }
      }

      // color is reused as the position of the CRC field, right after the palette data. With the
      // type at 100 and 16 entries, that is 100 + 48 + 4 = 152.
      color = chunkStart + entryCount * 3 + 4;
      // The PNG chunk CRC covers the type and data but not the length, so it spans 4 + entryCount
      // * 3 bytes from chunkStart, which is 52 bytes in the 16-entry example. After the colours
      // change, the old CRC would no longer match the chunk's bytes.
      int crc = this.computeCrc(png, chunkStart, color - chunkStart);
      BinaryUtil.writeInt(png, color, crc);
   }

   /**
    * A plain byte match over the whole array, not a walk over chunk headers; the first occurrence
    * is returned.
    */
   private int findChunkOffset(byte[] data, String chunkType) {
      // getBytes uses the platform default charset, which turns an ASCII name such as "PLTE" into
      // its four ASCII bytes.
      return indexOfBytes(data, chunkType.getBytes());
   }

   /**
    * Returns the start index of the first place where pattern appears in data, comparing byte by
    * byte from each start position.
    */
   private static int indexOfBytes(byte[] data, byte[] pattern) {
      for(int i = 0; i < data.length; ++i) {
         // The inner loop continues while bytes match and returns once the last pattern byte has
         // matched.
         for(int j = 0; data[i + j] == pattern[j]; ++j) {
            if (j == pattern.length - 1) {
               return i;
            }
         }
      }

      return -1;
   }

   /**
    * Builds the standard CRC-32 table used by PNG; -306674912 is the reflected polynomial
    * 0xEDB88320 as a signed int. Each entry starts as its byte value and is shifted right eight
    * times, with the polynomial XORed in whenever the low bit was 1.
    */
   private void buildCrcTable() {
      this.crcTable = new int[256];

      for(int n = 0; n < 256; ++n) {
         int c = n;

         for(int bit = 0; bit < 8; ++bit) {
            if ((c & 1) == 1) {
               // The unsigned shift fills the top bit with zero, which the reflected algorithm
               // needs; a signed shift would smear the sign bit.
               c = -306674912 ^ c >>> 1;
            } else {
               c >>>= 1;
            }
         }

         this.crcTable[n] = c;
      }

   }

   /**
    * Feeds length bytes starting at data[offset] into a running CRC, using one table lookup per
    * byte.
    */
   private int updateCrc(int crc, byte[] data, int offset, int length) {
      int c = crc;

      for(int i = 0; i < length; ++i) {
         // data bytes are signed, but masking the XOR with 255 gives a table index in 0..255
         // either way.
         c = this.crcTable[(c ^ data[i + offset]) & 255] ^ c >>> 8;
      }

      return c;
   }

   /**
    * Starts the register at all ones (-1) and complements the result, the pre- and
    * post-conditioning that PNG's CRC-32 uses.
    */
   private int computeCrc(byte[] data, int offset, int length) {
      return ~this.updateCrc(-1, data, offset, length);
   }

   /**
    * Combines four bytes low byte first; e.g. bytes 3, 1, 0, 0 give 3 + 256 = 259.
    */
   private int readLittleEndianInt() throws Exception {
      int value = 0;
      byte[] bytes = new byte[4];
      this.resourceStream.read(bytes);
      // Each byte is masked with 255 so sign extension cannot turn a byte such as 0xFF into -1
      // before it is added.
      value += bytes[0] & 255;
      value += (bytes[1] & 255) << 8;
      value += (bytes[2] & 255) << 16;
      value += (bytes[3] & 255) << 24;
      return value;
   }

   /**
    * Ends a load. With chunkOffsets null, a later readSegment needs a fresh openSpriteSheet first;
    * errors on close are ignored.
    */
   private void closeResources() {
      this.chunkOffsets = null;

      try {
         this.resourceStream.close();
      } catch (Exception e) {
      }

      System.gc();
   }
}
