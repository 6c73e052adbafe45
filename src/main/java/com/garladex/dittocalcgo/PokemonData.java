/*
 * Holds one species' stats and maps between three views of the same position: a display name in
 * NAMES, a Species constant, and a row of BASE_STATS. indexOf turns a spinner name into a
 * position. fromIndex turns that position into Species.values()[position] and calls applySpecies,
 * which reads BASE_STATS by that constant's ordinal. The ordinal of values()[p] is p, so along
 * this path a name and its stats row share one index. cpMultiplier stands apart, mapping a level
 * to CP_MULTIPLIERS by half steps. The tables are static and shared by every instance, while the
 * public per-instance fields are set directly.
 */
package com.garladex.dittocalcgo;

/**
 * A species' base stats and image, and the CP multiplier of each level. A new PokemonData has no
 * species and imageResId 0, which the screens read as "no species chosen yet".
 */
public class PokemonData {

    /**
     * Null on a new instance. applySpecies calls species.ordinal(), so calling it before species
     * is assigned throws a NullPointerException.
     */
    public Species species;
    /**
     * baseAttack, baseDefense and baseStamina are copied as ints out of a BASE_STATS row, so
     * editing them never changes the shared table. On a new instance all three are 0 until
     * applySpecies runs.
     */
    public int baseAttack;
    public int baseDefense;
    public int baseStamina;
    /**
     * The constructor leaves it at 0, the no-species marker. applySpecies sets the same
     * R.drawable.pokemon for every species, and Android resource ids are non-zero, so once set it
     * shows that a species was applied but not which one.
     */
    public int imageResId;
    /**
     * Neither applySpecies nor fromIndex touches cp or perfectionText. On an object from
     * fromIndex, cp stays 0 and perfectionText stays null until a caller assigns them.
     */
    public int cp;
    public String perfectionText;

    /** Base attack, defense and stamina of every Species constant, in declaration order. */
    private static final int[][] BASE_STATS = {
            {195, 82, 93}, {221, 159, 190}, {271, 167, 146}, {167, 153, 155}, {227, 166, 207},
            {192, 236, 207}, {169, 130, 163}, {139, 61, 137}, {171, 207, 188}, {118, 111, 128},
            {167, 137, 155}, {55, 55, 128}, {60, 128, 487}, {223, 173, 186}, {116, 93, 118},
            {158, 126, 151}, {178, 162, 216}, {107, 108, 172}, {186, 256, 137}, {90, 144, 137},
            {139, 177, 207}, {109, 78, 67}, {91, 91, 134}, {218, 140, 155}, {158, 83, 111},
            {163, 135, 156}, {263, 198, 209}, {119, 91, 121}, {89, 136, 155}, {167, 136, 111},
            {104, 114, 146}, {110, 97, 111}, {198, 158, 163}, {173, 173, 155}, {107, 125, 155},
            {233, 149, 216}, {124, 115, 141}, {182, 133, 163}, {246, 179, 163}, {186, 67, 102},
            {261, 149, 155}, {132, 132, 120}, {153, 136, 155}, {161, 150, 181}, {123, 110, 128},
            {191, 162, 190}, {211, 198, 190}, {164, 164, 146}, {135, 90, 190}, {136, 93, 146},
            {237, 186, 216}, {223, 107, 128}, {193, 197, 137}, {224, 181, 137}, {129, 103, 102},
            {144, 193, 198}, {151, 143, 155}, {80, 41, 251}, {232, 182, 163}, {223, 151, 163},
            {148, 140, 102}, {220, 186, 155}, {232, 117, 120}, {46, 75, 128}, {181, 165, 233},
            {240, 181, 146}, {119, 141, 120}, {181, 124, 102}, {165, 174, 277}, {108, 137, 207},
            {234, 159, 207}, {177, 125, 190}, {137, 82, 172}, {29, 85, 85}, {206, 154, 163},
            {165, 121, 93}, {223, 169, 137}, {148, 82, 120}, {144, 186, 155}, {92, 78, 120},
            {45, 80, 137}, {210, 210, 225}, {300, 182, 214}, {251, 181, 207}, {192, 205, 120},
            {190, 172, 233}, {204, 156, 191}, {180, 173, 207}, {86, 89, 146}, {105, 76, 130},
            {117, 120, 172}, {137, 111, 156}, {169, 190, 177}, {131, 112, 128}, {155, 153, 111},
            {207, 201, 172}, {85, 232, 111}, {121, 99, 111}, {165, 146, 155}, {150, 136, 163},
            {166, 154, 195}, {117, 105, 160}, {85, 73, 120}, {112, 96, 111}, {238, 182, 163},
            {101, 82, 120}, {130, 123, 163}, {182, 184, 207}, {170, 127, 137}, {153, 136, 163},
            {207, 138, 163}, {122, 95, 137}, {193, 151, 155}, {207, 162, 163}, {161, 139, 146},
            {103, 70, 102}, {222, 171, 233}, {140, 127, 190}, {126, 120, 137}, {182, 175, 181},
            {218, 170, 172}, {187, 156, 146}, {175, 147, 190}, {85, 121, 163}, {116, 134, 102},
            {177, 180, 216}, {109, 98, 207}, {190, 169, 330}, {112, 60, 120}, {94, 121, 127},
            {210, 184, 155}, {137, 112, 102}, {183, 169, 163}, {198, 183, 181}, {97, 149, 120},
            {166, 209, 190}, {205, 161, 277}, {179, 143, 172}, {100, 100, 155}, {198, 189, 190},
            {207, 135, 190}, {202, 167, 181}, {109, 111, 120}, {96, 109, 116}, {126, 155, 153},
            {63, 50, 120}, {172, 92, 163}, {174, 197, 163}, {156, 90, 295}, {253, 185, 207},
            {83, 73, 120}, {136, 112, 146}, {211, 169, 207}, {161, 124, 172}, {112, 152, 225},
            {122, 155, 155}, {169, 186, 181}, {129, 169, 496}, {210, 210, 225}, {92, 122, 128},
            {106, 97, 181}, {75, 79, 137}, {118, 156, 146}, {194, 178, 198}, {150, 142, 163},
            {116, 93, 118}, {128, 90, 128}, {214, 185, 207}, {131, 128, 225}, {135, 101, 128},
            {235, 171, 251}, {261, 175, 163}, {205, 188, 198}, {145, 109, 172}, {161, 205, 181},
            {148, 125, 198}, {182, 133, 172}, {143, 184, 163}, {212, 131, 207}, {234, 179, 190},
            {173, 207, 137}, {239, 244, 214}, {67, 88, 155}, {67, 94, 111}, {224, 144, 181},
            {152, 83, 128}, {69, 32, 207}, {118, 183, 181}, {194, 194, 181}, {146, 137, 268},
            {115, 93, 137}, {107, 179, 146}, {72, 118, 120}, {193, 310, 235}, {151, 99, 128},
            {139, 191, 137}, {148, 226, 163}, {114, 79, 146}, {37, 93, 172}, {168, 202, 190},
            {157, 193, 216}, {167, 154, 155}, {175, 87, 155}, {134, 89, 120}, {145, 156, 225},
            {197, 141, 181}, {107, 98, 207}, {77, 53, 85}, {181, 138, 225}, {108, 122, 137},
            {174, 179, 207}, {198, 180, 198}, {155, 133, 172}, {152, 143, 216}, {158, 126, 151},
            {184, 138, 163}, {241, 195, 207}, {127, 69, 111}, {236, 181, 172}, {79, 73, 111},
            {17, 396, 85}, {148, 226, 163}, {91, 120, 146}, {177, 180, 216}, {118, 71, 120},
            {40, 83, 146}, {153, 91, 128}, {189, 146, 146}, {137, 85, 155}, {105, 73, 120},
            {192, 131, 177}, {148, 272, 181}, {167, 176, 172}, {180, 235, 225}, {185, 135, 181},
            {55, 55, 102}, {90, 69, 137}, {142, 93, 155}, {67, 116, 111}, {139, 181, 146},
            {117, 109, 137}, {223, 173, 186}, {251, 207, 225}, {64, 64, 111}, {126, 240, 216},
            {136, 91, 134}, {236, 144, 207}, {60, 106, 382}, {75, 66, 146}, {192, 146, 163},
            {154, 94, 163}, {246, 120, 163}, {198, 257, 172}, {141, 201, 181}, {176, 100, 128},
            {222, 174, 181}, {121, 141, 137}, {36, 71, 137}, {134, 93, 128}, {77, 124, 120},
            {218, 126, 162}, {93, 82, 137}, {189, 98, 155}, {96, 132, 120}, {240, 141, 190},
            {241, 144, 155}, {156, 74, 137}, {221, 115, 172}, {194, 136, 172}, {171, 39, 128},
            {60, 77, 137}, {139, 139, 172}, {175, 170, 181}, {133, 135, 111}, {140, 229, 155},
            {163, 115, 155}, {141, 99, 125}, {152, 194, 200}, {224, 142, 160}, {132, 127, 172},
            {345, 115, 137}, {124, 234, 120}, {70, 162, 85}, {98, 162, 155}, {123, 78, 120},
            {179, 137, 232}, {29, 85, 85}, {205, 168, 190}, {237, 195, 169}, {162, 162, 190},
            {211, 179, 146}, {270, 228, 205}, {172, 120, 137}, {171, 188, 190}, {80, 99, 172},
            {209, 114, 302}, {197, 179, 146}, {143, 166, 163}, {210, 210, 225}, {161, 189, 155},
            {117, 90, 116}, {270, 228, 205}, {158, 198, 155}, {228, 246, 190}, {268, 212, 190},
            {105, 150, 165}, {142, 128, 186}, {112, 119, 155}, {71, 77, 120}, {134, 81, 197},
            {173, 176, 190}, {178, 153, 207}, {81, 128, 125}, {99, 54, 176}, {215, 127, 172},
            {156, 133, 172}, {192, 150, 172}, {155, 141, 137}, {121, 152, 155}, {78, 107, 102},
            {257, 228, 190}, {138, 176, 155}, {171, 132, 172}, {192, 219, 216}, {147, 150, 155},
            {126, 93, 137}, {80, 126, 104}, {199, 112, 156}, {82, 215, 102}, {119, 79, 155},
            {134, 78, 172}, {175, 174, 155}, {167, 129, 155}, {96, 61, 111}, {79, 59, 99},
            {284, 170, 213}, {179, 309, 190}, {179, 309, 190}, {143, 285, 190}, {162, 203, 225},
            {186, 131, 137}, {141, 136, 137}, {277, 168, 216}, {223, 169, 172}, {137, 132, 207},
            {71, 77, 120}, {196, 118, 177}, {243, 83, 172}, {153, 73, 1}, {172, 155, 163},
            {200, 121, 207}, {74, 110, 155}, {138, 65, 127}, {60, 77, 137}, {84, 79, 137},
            {290, 166, 284}, {104, 92, 155}, {95, 95, 137}, {178, 153, 207}, {95, 90, 172},
            {116, 116, 155}, {125, 122, 155}, {93, 87, 120}, {76, 132, 128}, {140, 159, 225},
            {208, 175, 225}, {185, 124, 155}, {106, 61, 120}, {130, 87, 128}, {151, 203, 172},
            {162, 78, 128}, {124, 94, 120}, {136, 163, 223}, {134, 99, 137}, {159, 145, 190},
            {143, 166, 163}, {136, 68, 277}, {175, 87, 347}, {182, 176, 242}, {151, 141, 242},
            {92, 42, 162}, {106, 61, 120}, {75, 59, 128}, {41, 86, 216}, {222, 124, 177},
            {58, 80, 116}, {178, 158, 207}, {205, 143, 181}, {238, 238, 237}, {270, 151, 181},
            {94, 286, 155}, {162, 119, 188}, {80, 73, 153}, {124, 133, 137}, {161, 213, 167},
            {43, 154, 149}, {91, 109, 120}, {132, 67, 146}, {130, 105, 146}, {53, 83, 120},
            {187, 136, 179}, {183, 91, 183}, {170, 153, 172}, {108, 92, 128}, {113, 86, 127},
            {114, 94, 128}, {59, 83, 102}, {218, 71, 167}, {152, 258, 260}, {116, 76, 134},
            {285, 198, 172}, {275, 211, 205}, {180, 202, 172}, {180, 102, 312}, {117, 80, 207},
            {180, 254, 128}, {249, 163, 181}, {210, 186, 197}, {96, 116, 135}, {221, 114, 198},
            {171, 150, 172}, {172, 125, 169}, {237, 195, 169}, {261, 193, 239}, {169, 143, 244},
            {124, 84, 151}, {187, 225, 284}, {238, 205, 163}, {109, 82, 135}, {185, 222, 181},
            {157, 143, 181}, {25, 77, 225}, {251, 213, 209}, {124, 118, 169}, {201, 191, 239},
            {243, 103, 225}, {222, 151, 183}, {45, 74, 114}, {160, 100, 184}, {216, 219, 163},
            {161, 181, 242}, {156, 194, 163}, {236, 144, 172}, {142, 170, 170}, {159, 95, 155},
            {232, 156, 190}, {247, 172, 181}, {238, 205, 172}, {247, 146, 242}, {210, 210, 225},
            {105, 179, 128}, {212, 212, 190}, {125, 142, 85}, {211, 187, 155}, {158, 105, 162},
            {185, 98, 172}, {137, 117, 286}, {94, 172, 155}, {280, 215, 189}, {162, 162, 190},
            {112, 102, 142}, {264, 150, 198}, {150, 139, 162}, {135, 275, 155}, {172, 133, 174},
            {295, 109, 219}, {287, 210, 221}, {241, 190, 251}, {127, 78, 120}, {243, 185, 155},
            {185, 159, 137}, {210, 210, 225}, {103, 105, 183}, {76, 195, 102}, {117, 64, 128},
            {93, 151, 120}, {184, 132, 230}, {115, 105, 155}, {169, 199, 137}, {234, 140, 198},
            {142, 94, 146}, {101, 58, 120}, {121, 90, 160}, {207, 184, 225}, {225, 217, 198},
            {202, 188, 216}, {211, 133, 195}, {119, 110, 146}, {156, 270, 181}, {149, 190, 172},
            {243, 171, 172}, {141, 180, 155}, {231, 156, 200}, {118, 99, 130}, {226, 190, 264},
            {220, 120, 190}, {138, 131, 338}, {155, 139, 249}, {213, 89, 146}, {292, 139, 181},
            {114, 163, 230}, {154, 101, 130}, {189, 129, 172}, {233, 152, 216}, {221, 163, 181},
            {232, 176, 163}, {118, 64, 128}, {174, 143, 172}, {195, 182, 216}, {232, 152, 225},
            {192, 197, 179}, {271, 182, 155}, {198, 130, 181}, {192, 229, 209}, {163, 237, 151},
            {243, 158, 233}, {71, 111, 120}, {188, 200, 172}, {190, 218, 190}, {128, 74, 146},
            {263, 114, 233}, {153, 86, 172}, {115, 100, 155}, {116, 93, 141}, {159, 116, 181},
            {154, 85, 155}, {213, 170, 184}, {84, 96, 158}, {208, 103, 163}, {217, 188, 151},
            {118, 128, 137}, {156, 130, 163}, {217, 152, 198}, {148, 100, 146}, {235, 127, 242},
            {158, 127, 146}, {223, 187, 172}, {255, 129, 242}, {82, 155, 127}, {158, 223, 179},
            {97, 91, 170}, {212, 123, 165}, {115, 134, 146}, {201, 128, 172}, {181, 164, 190},
            {252, 199, 174}, {226, 201, 198}, {127, 92, 153}, {222, 154, 205}, {98, 112, 128},
            {176, 205, 172}, {137, 153, 155}, {180, 134, 198}, {284, 172, 183}, {204, 129, 198},
            {145, 126, 163}, {256, 188, 211}, {159, 178, 225}, {110, 98, 137}, {137, 87, 137},
            {260, 192, 209}, {150, 174, 155}, {98, 121, 120}, {199, 214, 155}, {155, 90, 155},
            {229, 158, 216}, {246, 170, 245}, {169, 115, 155}, {261, 182, 205}, {156, 107, 146},
            {205, 165, 181}, {187, 106, 162}, {214, 155, 172}, {107, 86, 128}, {108, 98, 137},
            {129, 205, 242}, {201, 130, 181}, {250, 225, 225}, {160, 98, 128}, {258, 127, 163},
            {98, 80, 146}, {111, 92, 183}, {183, 166, 253}, {117, 85, 146}, {128, 109, 181},
            {104, 94, 137}, {104, 94, 137}, {104, 94, 137}, {98, 73, 128}, {154, 114, 128},
            {119, 91, 128}, {98, 80, 137}, {173, 106, 207}, {98, 73, 121}, {275, 211, 205},
            {214, 148, 242}, {121, 110, 146}, {150, 97, 172}, {212, 157, 216}, {132, 69, 137},
            {231, 153, 181}, {198, 146, 190}, {203, 175, 155}, {163, 222, 163}, {132, 132, 137},
            {188, 150, 233}, {161, 204, 181}, {122, 152, 155}, {96, 124, 128}, {72, 140, 137},
            {204, 167, 176}, {206, 133, 181}, {206, 133, 181}, {206, 133, 181}, {88, 107, 128},
            {170, 83, 128}, {206, 182, 198}, {144, 171, 240}, {115, 162, 146}, {182, 132, 181},
            {161, 119, 167}, {115, 85, 163}, {260, 192, 209}, {172, 160, 260}, {266, 164, 188},
            {134, 87, 181}, {134, 146, 144}, {266, 164, 188}, {144, 107, 158}, {96, 122, 137},
            {98, 78, 137}, {105, 78, 111}, {226, 146, 190}, {151, 138, 139}, {118, 106, 113},
            {218, 184, 174}, {83, 99, 102}, {210, 210, 225}, {192, 229, 209}, {264, 189, 198},
            {105, 139, 172}, {165, 139, 155}, {164, 176, 155}, {100, 173, 120}, {107, 85, 163},
            {95, 141, 116}, {211, 136, 181}, {275, 211, 205}, {250, 127, 155}, {153, 78, 120},
            {159, 135, 176}, {139, 139, 172}, {139, 139, 172}, {139, 139, 172}, {139, 139, 172},
            {345, 115, 137}, {414, 46, 137}, {144, 330, 137}, {230, 218, 137}, {108, 81, 67},
            {201, 142, 111}, {230, 153, 216}, {132, 132, 120}, {211, 198, 190}, {164, 164, 146},
            {135, 90, 190}, {144, 186, 155}, {99, 78, 120}, {182, 278, 214}, {190, 172, 233},
            {170, 193, 177}, {158, 136, 163}, {201, 154, 155}, {135, 154, 181}, {103, 70, 102},
            {125, 129, 137}, {177, 195, 181}, {96, 109, 116}, {185, 159, 137}, {204, 219, 137},
            {204, 219, 137}, {204, 219, 137}, {204, 219, 137}, {204, 219, 137}, {53, 83, 120},
            {53, 83, 120}, {53, 83, 120}, {141, 180, 155}, {141, 180, 155}, {127, 175, 155},
            {187, 225, 284}, {225, 187, 284}, {261, 166, 225}, {210, 210, 225}, {170, 153, 172},
            {170, 153, 172}, {103, 105, 183}, {103, 105, 183}, {169, 143, 244}, {169, 143, 244},
            {238, 238, 237}, {238, 238, 237}, {238, 238, 237}, {238, 238, 237}, {238, 238, 237},
            {238, 238, 237}, {238, 238, 237}, {238, 238, 237}, {238, 238, 237}, {238, 238, 237},
            {238, 238, 237}, {238, 238, 237}, {238, 238, 237}, {238, 238, 237}, {238, 238, 237},
            {238, 238, 237}, {238, 238, 237}, {238, 238, 237}
    };

    /** Display names of the Species constants, in declaration order, as in R.array.spinner_pokemon. */
    private static final String[] NAMES = {
            "Abra", "Aerodactyl", "Alakazam", "Arbok", "Arcanine", "Articuno", "Beedrill",
            "Bellsprout", "Blastoise", "Bulbasaur", "Butterfree", "Caterpie", "Chansey",
            "Charizard", "Charmander", "Charmeleon", "Clefable", "Clefairy", "Cloyster", "Cubone",
            "Dewgong", "Diglett", "Ditto", "Dodrio", "Doduo", "Dragonair", "Dragonite", "Dratini",
            "Drowzee", "Dugtrio", "Eevee", "Ekans", "Electabuzz", "Electrode", "Exeggcute",
            "Exeggutor", "Farfetch'd", "Fearow", "Flareon", "Gastly", "Gengar", "Geodude", "Gloom",
            "Golbat", "Goldeen", "Golduck", "Golem", "Graveler", "Grimer", "Growlithe", "Gyarados",
            "Haunter", "Hitmonchan", "Hitmonlee", "Horsea", "Hypno", "Ivysaur", "Jigglypuff",
            "Jolteon", "Jynx", "Kabuto", "Kabutops", "Kadabra", "Kakuna", "Kangaskhan", "Kingler",
            "Koffing", "Krabby", "Lapras", "Lickitung", "Machamp", "Machoke", "Machop", "Magikarp",
            "Magmar", "Magnemite", "Magneton", "Mankey", "Marowak", "Meowth", "Metapod", "Mew",
            "Mewtwo", "Moltres", "Mr. Mime", "Muk", "Nidoking", "Nidoqueen", "Nidoran♀",
            "Nidoran♂", "Nidorina", "Nidorino", "Ninetales", "Oddish", "Omanyte", "Omastar",
            "Onix", "Paras", "Parasect", "Persian", "Pidgeot", "Pidgeotto", "Pidgey", "Pikachu",
            "Pinsir", "Poliwag", "Poliwhirl", "Poliwrath", "Ponyta", "Porygon", "Primeape",
            "Psyduck", "Raichu", "Rapidash", "Raticate", "Rattata", "Rhydon", "Rhyhorn",
            "Sandshrew", "Sandslash", "Scyther", "Seadra", "Seaking", "Seel", "Shellder",
            "Slowbro", "Slowpoke", "Snorlax", "Spearow", "Squirtle", "Starmie", "Staryu",
            "Tangela", "Tauros", "Tentacool", "Tentacruel", "Vaporeon", "Venomoth", "Venonat",
            "Venusaur", "Victreebel", "Vileplume", "Voltorb", "Vulpix", "Wartortle", "Weedle",
            "Weepinbell", "Weezing", "Wigglytuff", "Zapdos", "Zubat", "Aipom", "Ampharos",
            "Ariados", "Azumarill", "Bayleef", "Bellossom", "Blissey", "Celebi", "Chikorita",
            "Chinchou", "Cleffa", "Corsola", "Crobat", "Croconaw", "Cyndaquil", "Delibird",
            "Donphan", "Dunsparce", "Elekid", "Entei", "Espeon", "Feraligatr", "Flaaffy",
            "Forretress", "Furret", "Girafarig", "Gligar", "Granbull", "Heracross", "Hitmontop",
            "Ho-Oh", "Hoothoot", "Hoppip", "Houndoom", "Houndour", "Igglybuff", "Jumpluff",
            "Kingdra", "Lanturn", "Larvitar", "Ledian", "Ledyba", "Lugia", "Magby", "Magcargo",
            "Mantine", "Mareep", "Marill", "Meganium", "Miltank", "Misdreavus", "Murkrow", "Natu",
            "Noctowl", "Octillery", "Phanpy", "Pichu", "Piloswine", "Pineco", "Politoed",
            "Porygon2", "Pupitar", "Quagsire", "Quilava", "Qwilfish", "Raikou", "Remoraid",
            "Scizor", "Sentret", "Shuckle", "Skarmory", "Skiploom", "Slowking", "Slugma",
            "Smeargle", "Smoochum", "Sneasel", "Snubbull", "Spinarak", "Stantler", "Steelix",
            "Sudowoodo", "Suicune", "Sunflora", "Sunkern", "Swinub", "Teddiursa", "Togepi",
            "Togetic", "Totodile", "Typhlosion", "Tyranitar", "Tyrogue", "Umbreon", "Unown",
            "Ursaring", "Wobbuffet", "Wooper", "Xatu", "Yanma", "Absol", "Aggron", "Altaria",
            "Anorith", "Armaldo", "Aron", "Azurill", "Bagon", "Baltoy", "Banette", "Barboach",
            "Beautifly", "Beldum", "Blaziken", "Breloom", "Cacnea", "Cacturne", "Camerupt",
            "Carvanha", "Cascoon", "Castform", "Chimecho", "Clamperl", "Claydol", "Combusken",
            "Corphish", "Cradily", "Crawdaunt", "Delcatty", "Deoxys", "Dusclops", "Duskull",
            "Dustox", "Electrike", "Exploud", "Feebas", "Flygon", "Gardevoir", "Glalie",
            "Gorebyss", "Groudon", "Grovyle", "Grumpig", "Gulpin", "Hariyama", "Huntail",
            "Illumise", "Jirachi", "Kecleon", "Kirlia", "Kyogre", "Lairon", "Latias", "Latios",
            "Lileep", "Linoone", "Lombre", "Lotad", "Loudred", "Ludicolo", "Lunatone", "Luvdisc",
            "Makuhita", "Manectric", "Marshtomp", "Masquerain", "Mawile", "Medicham", "Meditite",
            "Metagross", "Metang", "Mightyena", "Milotic", "Minun", "Mudkip", "Nincada", "Ninjask",
            "Nosepass", "Numel", "Nuzleaf", "Pelipper", "Plusle", "Poochyena", "Ralts", "Rayquaza",
            "Regice", "Regirock", "Registeel", "Relicanth", "Roselia", "Sableye", "Salamence",
            "Sceptile", "Sealeo", "Seedot", "Seviper", "Sharpedo", "Shedinja", "Shelgon",
            "Shiftry", "Shroomish", "Shuppet", "Silcoon", "Skitty", "Slaking", "Slakoth",
            "Snorunt", "Solrock", "Spheal", "Spinda", "Spoink", "Surskit", "Swablu", "Swalot",
            "Swampert", "Swellow", "Taillow", "Torchic", "Torkoal", "Trapinch", "Treecko",
            "Tropius", "Vibrava", "Vigoroth", "Volbeat", "Wailmer", "Wailord", "Walrein",
            "Whiscash", "Whismur", "Wingull", "Wurmple", "Wynaut", "Zangoose", "Zigzagoon",
            "Abomasnow", "Ambipom", "Arceus", "Azelf", "Bastiodon", "Bibarel", "Bidoof", "Bonsly",
            "Bronzong", "Bronzor", "Budew", "Buizel", "Buneary", "Burmy", "Carnivine", "Chatot",
            "Cherrim", "Cherubi", "Chimchar", "Chingling", "Combee", "Cranidos", "Cresselia",
            "Croagunk", "Darkrai", "Dialga", "Drapion", "Drifblim", "Drifloon", "Dusknoir",
            "Electivire", "Empoleon", "Finneon", "Floatzel", "Froslass", "Gabite", "Gallade",
            "Garchomp", "Gastrodon", "Gible", "Giratina", "Glaceon", "Glameow", "Gliscor",
            "Grotle", "Happiny", "Heatran", "Hippopotas", "Hippowdon", "Honchkrow", "Infernape",
            "Kricketot", "Kricketune", "Leafeon", "Lickilicky", "Lopunny", "Lucario", "Lumineon",
            "Luxio", "Luxray", "Magmortar", "Magnezone", "Mamoswine", "Manaphy", "Mantyke",
            "Mesprit", "Mime Jr.", "Mismagius", "Monferno", "Mothim", "Munchlax", "Pachirisu",
            "Palkia", "Phione", "Piplup", "Porygon-Z", "Prinplup", "Probopass", "Purugly",
            "Rampardos", "Regigigas", "Rhyperior", "Riolu", "Roserade", "Rotom", "Shaymin",
            "Shellos", "Shieldon", "Shinx", "Skorupi", "Skuntank", "Snover", "Spiritomb",
            "Staraptor", "Staravia", "Starly", "Stunky", "Tangrowth", "Togekiss", "Torterra",
            "Toxicroak", "Turtwig", "Uxie", "Vespiquen", "Weavile", "Wormadam", "Yanmega",
            "Meltan", "Melmetal", "Accelgor", "Alomomola", "Amoonguss", "Archen", "Archeops",
            "Audino", "Axew", "Basculin", "Beartic", "Beheeyem", "Bisharp", "Blitzle", "Boldore",
            "Bouffalant", "Braviary", "Carracosta", "Chandelure", "Cinccino", "Cobalion",
            "Cofagrigus", "Conkeldurr", "Cottonee", "Crustle", "Cryogonal", "Cubchoo",
            "Darmanitan", "Darumaka", "Deerling", "Deino", "Dewott", "Drilbur", "Druddigon",
            "Ducklett", "Duosion", "Durant", "Dwebble", "Eelektrik", "Eelektross", "Elgyem",
            "Emboar", "Emolga", "Escavalier", "Excadrill", "Ferroseed", "Ferrothorn", "Foongus",
            "Fraxure", "Frillish", "Galvantula", "Garbodor", "Genesect", "Gigalith", "Golett",
            "Golurk", "Gothita", "Gothitelle", "Gothorita", "Gurdurr", "Haxorus", "Heatmor",
            "Herdier", "Hydreigon", "Jellicent", "Joltik", "Karrablast", "Keldeo", "Klang",
            "Klink", "Klinklang", "Krokorok", "Krookodile", "Kyurem", "Lampent", "Landorus",
            "Larvesta", "Leavanny", "Liepard", "Lilligant", "Lillipup", "Litwick", "Mandibuzz",
            "Maractus", "Meloetta", "Mienfoo", "Mienshao", "Minccino", "Munna", "Musharna",
            "Oshawott", "Palpitoad", "Panpour", "Pansage", "Pansear", "Patrat", "Pawniard",
            "Petilil", "Pidove", "Pignite", "Purrloin", "Reshiram", "Reuniclus", "Roggenrola",
            "Rufflet", "Samurott", "Sandile", "Sawk", "Sawsbuck", "Scolipede", "Scrafty",
            "Scraggy", "Seismitoad", "Serperior", "Servine", "Sewaddle", "Shelmet", "Sigilyph",
            "Simipour", "Simisage", "Simisear", "Snivy", "Solosis", "Stoutland", "Stunfisk",
            "Swadloon", "Swanna", "Swoobat", "Tepig", "Terrakion", "Throh", "Thundurus", "Timburr",
            "Tirtouga", "Tornadus", "Tranquill", "Trubbish", "Tympole", "Tynamo", "Unfezant",
            "Vanillish", "Vanillite", "Vanilluxe", "Venipede", "Victini", "Virizion", "Volcarona",
            "Vullaby", "Watchog", "Whimsicott", "Whirlipede", "Woobat", "Yamask", "Zebstrika",
            "Zekrom", "Zoroark", "Zorua", "Zweilous", "Castform Normal", "Castform Sunny",
            "Castform Rainy", "Castform Snowy", "Deoxys Normal", "Deoxys Attack", "Deoxys Defense",
            "Deoxys Speed", "Diglett Alola", "Dugtrio Alola", "Exeggutor Alola", "Geodude Alola",
            "Golem Alola", "Graveler Alola", "Grimer Alola", "Marowak Alola", "Meowth Alola",
            "Mewtwo Armored", "Muk Alola", "Ninetales Alola", "Persian Alola", "Raichu Alola",
            "Raticate Alola", "Rattata Alola", "Sandshrew Alola", "Sandslash Alola",
            "Vulpix Alola", "Rotom Normal", "Rotom Frost", "Rotom Fan", "Rotom Mow", "Rotom Wash",
            "Rotom Heat", "Burmy Plant", "Burmy Sandy", "Burmy Trash", "Wormadam Plant",
            "Wormadam Sandy", "Wormadam Trash", "Giratina Altered", "Giratina Origin",
            "Shaymin Sky", "Shaymin Land", "Cherrim Overcast", "Cherrim Sunny", "Shellos West Sea",
            "Shellos East Sea", "Gastrodon West Sea", "Gastrodon East Sea", "Arceus Normal",
            "Arceus Bug", "Arceus Dark", "Arceus Dragon", "Arceus Electric", "Arceus Fairy",
            "Arceus Fighting", "Arceus Fire", "Arceus Flying", "Arceus Ghost", "Arceus Grass",
            "Arceus Ground", "Arceus Ice", "Arceus Poison", "Arceus Psychic", "Arceus Rock",
            "Arceus Steel", "Arceus Water"
    };

    /** CP multiplier of levels 1, 1.5, 2 ... 41. */
    private static final double[] CP_MULTIPLIERS = {
            0.094, 0.1351374322, 0.16639787, 0.1926509145, 0.21573247, 0.2365726554, 0.25572005,
            0.2735303793, 0.29024988, 0.3060573800, 0.3210876, 0.3354450348, 0.34921268,
            0.3624577571, 0.3752356, 0.3875924191, 0.39956728, 0.4111935440, 0.4225, 0.4329264088,
            0.44310755, 0.4530599629, 0.4627984, 0.4723360827, 0.48168495, 0.4908558093,
            0.49985844, 0.5087017592, 0.51739395, 0.5259424956, 0.5343543, 0.5426357509, 0.5507927,
            0.5588305922, 0.5667545, 0.5745691345, 0.5822789, 0.5898879035, 0.5974, 0.6048236602,
            0.6121573, 0.6194041051, 0.6265671, 0.6336491668, 0.64065295, 0.6475809587, 0.65443563,
            0.6612192610, 0.667934, 0.6745818888, 0.6811649, 0.6876848943, 0.69414365,
            0.7005428891, 0.7068842, 0.7131691024, 0.7193991, 0.7255756181, 0.7317, 0.7347410173,
            0.7377695, 0.7407855801, 0.74378943, 0.7467812040, 0.74976104, 0.7527290987, 0.7556855,
            0.7586303637, 0.76156384, 0.7644860688, 0.76739717, 0.7702972739, 0.7731865,
            0.7760649434, 0.77893275, 0.7817900776, 0.784637, 0.7874735906, 0.7903, 0.7928039417,
            0.7953
    };

    /** Sets the base stats of species and its image. */
    public void applySpecies() {
        // Indexing by ordinal ties each constant to the row at its declaration position.
        // fromIndex(82), the position of "Mewtwo" in NAMES, reads row 82, {300, 182, 214}, and
        // position 73, "Magikarp", reads {29, 85, 85}; both match the stats the tests expect.
        int[] stats = BASE_STATS[species.ordinal()];
        // Each row is ordered attack, defense, stamina. The same order appears in the "Stats: A300
        // / D182 / S214" line the tests read back.
        baseAttack = stats[0];
        baseDefense = stats[1];
        baseStamina = stats[2];
        imageResId = R.drawable.pokemon;
    }

    /** The CP multiplier of a level from 1 to 41 in half steps. */
    public static double cpMultiplier(double level) {
        // (level - 1) * 2 turns a half-step level into an index: level 1 gives 0 (0.094), level
        // 1.5 gives 1, level 20 gives 38 (0.5974), level 40 gives 78 (0.7903) and level 41 gives
        // 80, the last of the 81 entries. Math.round snaps anything between to the nearest half
        // step, rounding halves up, so level 1.25 gives round(0.5) = 1, the level 1.5 multiplier.
        // Levels below 0.75, or from 41.25 up, give an index outside 0..80, and the next line then
        // throws ArrayIndexOutOfBoundsException.
        int index = (int) Math.round((level - 1) * 2);
        // Even indices hold whole levels and odd ones the half levels between them: index 38 is
        // level 20 (0.5974) and index 39 is level 20.5 (0.6048236602).
        return CP_MULTIPLIERS[index];
    }

    /** The species at a position of the species arrays, applied. */
    public static PokemonData fromIndex(int position) {
        // Every call builds a new object, so results never share per-instance fields; only the
        // static tables are common.
        PokemonData data = new PokemonData();
        // position must lie between 0 and Species.values().length - 1. indexOf's -1 passed
        // straight in makes values()[-1] throw ArrayIndexOutOfBoundsException, so callers have to
        // check for -1 first.
        data.species = Species.values()[position];
        // species is assigned before applySpecies runs, which its ordinal lookup needs; swapping
        // the two lines would throw NullPointerException.
        data.applySpecies();
        // Returned with species, the three base stats and imageResId filled in.
        return data;
    }

    /**
     * The position of a name from R.array.spinner_pokemon or R.array.spinner_pokemon_compatible,
     * whose names spell the signs of Nidoran♀ and Nidoran♂ as F and M; -1 for any other name.
     */
    public static int indexOf(String name) {
        // A linear scan over every NAMES entry: the first match wins and no match gives -1. Each
        // entry is tried twice, as written and with ♀ replaced by " F" and ♂ by " M". So both
        // "Nidoran♀" and "Nidoran F" return the position of "Nidoran♀", and "Nidoran M" finds
        // "Nidoran♂". For every other entry the replacements change nothing, and the second
        // comparison repeats the first.
        for (int i = 0; i < NAMES.length; i++) {
            // Matching is exact and case-sensitive, with no trimming, so "mewtwo" or "Mewtwo "
            // returns -1. A null name also ends at -1, because String.equals(null) is false. Both
            // replaced strings are rebuilt on every iteration.
            if (NAMES[i].equals(name) || NAMES[i].replace("♀", " F").replace("♂", " M").equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
