package info.dalmedor.navvp.sfile

// Base64 of the encrypted values; the README says how to make your own
val first = "ZVEwMEZWeG9FSkpydjdKOXpReEg2MzU3U3BjWHhDbC82YjVoaEJoQlhDUT0="
/**
 * SplashScreenTest expects the database to hold both strings exactly as written here.
 */
val second = "L3FXQW9sVkl0S0tWRWw4TmVHc00zMW1QSW0xTDROYkVwRDRDejZ6YzhkVT0="
