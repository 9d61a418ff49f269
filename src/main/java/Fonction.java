/*
 * Maps integer codes to basic math functions, giving each code's name and its value at a float
 * argument. Codes 0 to 8 run in sequence, with rac set apart at 61. An instance stores a name and
 * a textual formula.
 */
import java.util.ArrayList;

class Fonction
{
  
  public static final int cos = 0;
  public static final int sin= 1;
  public static final int tan= 2;
  public static final int acos= 3;
  public static final int asin= 4;
  public static final int atan= 5;
  public static final int sqrt= 6;
  /**
   * rac is evaluated exactly like sqrt.
   */
  public static final int rac=61;
  public static final int log=7;
  public static final int exp=8;
  
  
  static int NbFonction = 9;
 
  String nom;
  String fdeX;
  int numfoncbase=0;
  public static ArrayList<String> foncBase;
  
  public Fonction(String name,String fx)
  {
   nom =name;
   fdeX = fx;
   // 100 matches no code, so foncBaseName gives "?" and valeur gives 0 for it.
   numfoncbase =100;
  }
  
  public static String foncBaseName(int num)
  {
    switch(num)
    {
      case cos:
           return "cos";
     case sin:
           return  "sin";
     case tan:
           return "tan";
     case acos:
           return "acos";
     case asin:
           return "asin";
     case atan:
           return "atan";
     case sqrt:
           return "sqrt";
     case rac:
           return "rac";
     case log:
           return "log";
     case exp:
           return "exp";    
    }
    // Reached for any code outside the ten cases.
    return "?";
  }
  
  
    
  public static float valeur(int numfon,float x)
  {
    // Stays 0 for an unknown code. Results are computed in double by Math and narrowed to float,
    // so log(0) gives negative infinity and sqrt(-1) gives NaN.
    float resultat=0;
   
      switch(numfon)
       {
       case cos:
             resultat = (float)Math.cos(x);
             break;
       case sin:
             resultat = (float)Math.sin(x);
             break; 
       case tan:
             resultat = (float)Math.tan(x);
             break;
       case acos:
             resultat = (float)Math.acos(x);
             break;
       case asin:
             resultat = (float)Math.asin(x);
             break;
       case atan:
             resultat= (float)Math.atan(x);
             break;
       case sqrt:
             resultat= (float)Math.sqrt(x);
             break;
       case rac:
             resultat= (float)Math.sqrt(x);
             break;
       case log:
             resultat= (float)Math.log(x);
             break;
       case exp:
             resultat= (float)Math.exp(x);
             break;
       }
     return resultat; 
  }

 
}
