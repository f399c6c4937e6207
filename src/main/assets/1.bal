# Layout 1, read by the runtime replacement's PanelWrapper.LoadLayout: one view per line,
# "Type name [text or #colour]". Positions come from main's own SetLayout calls.
ImageView sfondo1 #102840
ImageView sfondo2 #1E3D2A
ImageView sfondo3 #33204A
EditText txtserverip #E8F5E9
EditText txtpassword #E8F5E9
EditText costo #E8F5E9
Button connect Link
Button termobut Manual
Button termonbut On/Off
Button gate Gate
Button lamp Lamp
Button setup Setup
Button graphbut Graph
Button option More
Button weektbut Week
Button timerbut Timer
Button saveall Save
Button settimbut Time
Button lunedi Mon
Button martedi Tue
Button mercoledi Wed
Button giovedi Thu
Button venerdi Fri
Button sabato Sat
Button domenica Sun
Button programmaz Send
Label potenza
Label temperatura
Label ora
Label day
Label termostato
Label auto
Label fiamma
Label datapot
Label timerico
Label lampico
Label overload
Label bar1
Label bar2
Label bar3
Label bar4
Label bar5
Label bar6
Label bar7
Label bar8
Label bar9
Label bar10
Label bar11
Label bar12
Label bart1
Label bart2
Label bart3
Label bart4
Label bart5
Label bart6
Label bart7
Label bart8
Label bart9
Label bart10
Label bart11
Label bart12
Label bart13
Label bart14
Label bart15
Label bart16
Label bart17
Label bart18
Label bart19
Label bart20
Label bart21
Label bart22
Label bart23
Label bart24
ProgressBar powerbar
