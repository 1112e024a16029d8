/*
 * Builds a JavaFX income-and-expense recorder with two windows: an entry window for choosing
 * income or expenditure, a category, a date and an amount, and a summary window that shows
 * per-category running totals, the two grand totals and the last five entries. start builds both
 * scenes and wires three handlers that share the instance fields. The menu handler enables one row
 * of five category buttons and disables the other. A category button stores itself in rb and fills
 * or unlocks kind_tf. Send parses and checks the input, adds the amount to one category sum and
 * one grand total, refreshes the summary labels, writes a history line and clears the inputs.
 */
import javafx.application.Application;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.Separator;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.stage.Stage;

/**
 * All UI nodes and sums are instance fields so that the non-static inner handler classes can read
 * and change the same objects that start creates.
 */
public class s201076 extends Application {

	private Label top_msg; //メインシーンの上部のメッセージ
	private Image im_income;
	private Image im_expenditure;
	private ImageView iv;

	private RadioButton rb_katei; //収入に関するラジオボタン
	private RadioButton rb_scholarship1;
	private RadioButton rb_scholarship2;
	private RadioButton rb_employmentincome;
	private RadioButton rb_other1;
	private RadioButton rb_tuition; //支出に関するラジオボタン
	private RadioButton rb_syugakuhi;
	private RadioButton rb_foodexpenses;
	private RadioButton rb_communicationexpenses;
	private RadioButton rb_other2;

	private TextField kind_tf; //収支の種類を書くテキストフィールド
	private TextField money_tf; //金額を書くテキストフィールド。ある程度まで大きな金額でも対応している
	private Button send_bt; //送信ボタン。

	/**
	 * Index 0 is the heading, 1 to 5 are the category names and 6 to 10 are their amounts, so the
	 * amount for the name at i sits at i + 5; SendEventHandler only rewrites 6 to 10.
	 */
	private Label[] income_lbs = new Label[11]; //集計シーンの収入のメッセージ

	/**
	 * Same layout as income_lbs: heading at 0, names at 1 to 5, amounts at 6 to 10.
	 */
	private Label[] expenditure_lbs = new Label[11]; //集計シーンの支出のメッセージ

	/**
	 * The ten running sums start at 0 and only grow, because SendEventHandler rejects amounts
	 * below 1; each single amount is parsed as an int and then added to these long fields.
	 */
	private long katei; //家庭からの給付
	private long scholarship1; //日本学生支援機構の奨学金
	private long scholarship2; //それ以外の奨学金
	private long employmentincome; //給料
	private long other1; //その他の収入
	private long tuition; //学費
	private long syugakuhi; //修学費
	private long foodexpenses; //食費
	private long communicationexpenses; //通信費
	private long other2; //その他の支出

	private Label[] date_lbs = new Label[31]; //日付ラベルの配列（未使用）
	private Label[] goukei_lbs = new Label[2]; //集計シーンの合計メッセージ配列
	/**
	 * Every accepted amount is added to exactly one category sum and to the matching slot here in
	 * the same branch, so each slot equals the sum of its five category fields.
	 */
	private long[] goukei = new long[2]; //0が収入の合計, 1が支出の合計

	private TextField year_tf; //年を書くテキストフィールド
	private ComboBox<String> combo_month = new ComboBox<>(); //月を選ぶコンボボックス

	private ComboBox<String> combo_day = new ComboBox<>(); //日を選ぶコンボボックス


	/**
	 * A ring of five labels that always exist. history_number, which stays between 0 and 4, points
	 * at the slot that the next successful send overwrites.
	 */
	private Label[] history = new Label[5]; //最後に入力した5つの履歴を記録

	private int history_number = 0; //履歴のメッセージ配列を循環させるための数字

	/**
	 * Holds the last category button that was pressed. It stays null until Rb1EventHandler first
	 * runs, and switching the menu does not change it.
	 */
	private RadioButton rb; //SendEventHandler()でも使う
	private Label error_msg; //エラーメッセージ



	public void start(Stage stage) throws Exception{
		// An Image URL with no scheme is resolved against the classpath, so these files must be on
		// it or construction fails.
		im_income = new Image("income.png");
		im_expenditure = new Image("expenditure.png");
		iv = new ImageView(im_expenditure);
		iv.setFitWidth(100); iv.setFitHeight(100);


		//メインシーンの上部のメッセージ
		Label msg5 = new Label("あなたは「");
		// Starts as 支出 to match the preselected menu item and the expenditure image set above.
		top_msg = new Label("支出");//MenuEventHandler()でも使う
		Label msg3 = new Label("」を選んでいます。");
		Font font30 = new Font (30);
		msg5.setFont(font30);
		top_msg.setFont(font30);
		top_msg.setTextFill(Color.BLUE);
		msg3.setFont(font30);

		MenuBar menubar = new MenuBar();
		menubar.setBackground(new Background(new BackgroundFill(Color.SILVER,null,null)));
		Menu menu1 = new Menu("収支選択");
		RadioMenuItem rb_m1 = new RadioMenuItem("収入");
		RadioMenuItem rb_m2 = new RadioMenuItem("支出");
		rb_m1.setId("income");
		rb_m2.setId("expenditure");
		ImageView income_min = new ImageView("income_min.png");
		ImageView expenditure_min = new ImageView("expenditure_min.png");
		rb_m1.setGraphic(income_min);
		rb_m2.setGraphic(expenditure_min);

		ToggleGroup tg1 = new ToggleGroup();//メニューバーのラジオボタン用にグループ作成
		rb_m1.setToggleGroup(tg1); rb_m2.setToggleGroup(tg1);
		// Preselecting 支出 keeps the menu consistent with the initial state below, where only the
		// expenditure buttons are enabled.
		rb_m2.setSelected(true);
		//レイアウト指定
		menubar.getMenus().add(menu1);
		ObservableList<MenuItem> items1 = menu1.getItems();
		items1.add(rb_m1); items1.add(rb_m2);
		//イベント登録
		MenuEventHandler mehandler = new MenuEventHandler();
		// The handler sits on the Menu, not on each item. Action events from the radio items
		// bubble up to it, and the handler reads the clicked item from the event target.
		menu1.addEventHandler(ActionEvent.ANY,mehandler);


		ImageView scholarship1 = new ImageView("scholarship1.png");
		ImageView scholarship2 = new ImageView("scholarship2.png");
		ImageView employmentincome = new ImageView("employmentincome.png");
		ImageView katei = new ImageView("katei.png");
		ImageView other1 = new ImageView("other1.png");
		ImageView tuition = new ImageView("tuition.png");
		ImageView syugakuhi = new ImageView("syugakuhi.png");
		ImageView foodexpenses = new ImageView("foodexpenses.png");
		ImageView communicationexpenses = new ImageView("communicationexpenses.png");
		ImageView other2 = new ImageView("other2.png");

		Label label1 = new Label("収入の種類を選んでください");
		rb_katei = new RadioButton("家庭からの給付");
		rb_scholarship1 = new RadioButton("日本学生支援機構の奨学金");
		rb_scholarship2 = new RadioButton("それ以外の奨学金");
		rb_employmentincome = new RadioButton("給料　");
		rb_other1 = new RadioButton("その他の収入");
		rb_katei.setGraphic(katei); rb_scholarship1.setGraphic(scholarship1);//ラジオボタンに画像をset
		rb_scholarship2.setGraphic(scholarship2); rb_employmentincome.setGraphic(employmentincome);
		rb_other1.setGraphic(other1);
		rb_katei.setContentDisplay(ContentDisplay.BOTTOM); //画像をラジオボタンの下に移動
		rb_scholarship1.setContentDisplay(ContentDisplay.BOTTOM); rb_scholarship2.setContentDisplay(ContentDisplay.BOTTOM);
		rb_employmentincome.setContentDisplay(ContentDisplay.BOTTOM); rb_other1.setContentDisplay(ContentDisplay.BOTTOM);
		rb_katei.setId("家庭からの給付"); rb_scholarship1.setId("日本学生支援機構の奨学金");//id()はSendEventHandler(),Rb1EventHandler()で使う
		rb_scholarship2.setId("それ以外の奨学金"); rb_employmentincome.setId("給料");
		rb_other1.setId("その他の収入");

		// The income row starts disabled because 支出 is preselected. MenuEventHandler flips the two
		// rows between enabled and disabled.
		rb_katei.setDisable(true); rb_scholarship1.setDisable(true);//最初は支出を選択しているので、収入に関するラジオボタンをdisableにする
		rb_scholarship2.setDisable(true); rb_employmentincome.setDisable(true); rb_other1.setDisable(true);
		Label label2 = new Label("支出の種類を選んでください");
		rb_tuition = new RadioButton("　　学費　　");
		rb_syugakuhi = new RadioButton("　　　　修学費　　　　　");
		rb_foodexpenses = new RadioButton("　　　食費　　　");
		rb_communicationexpenses = new RadioButton("通信費");
		rb_other2 = new RadioButton("その他の支出");
		rb_tuition.setGraphic(tuition); rb_syugakuhi.setGraphic(syugakuhi);//ラジオボタンに画像をset
		rb_foodexpenses.setGraphic(foodexpenses); rb_communicationexpenses.setGraphic(communicationexpenses);
		rb_other2.setGraphic(other2);
		rb_tuition.setContentDisplay(ContentDisplay.BOTTOM); //画像をラジオボタンの下に移動
		rb_syugakuhi.setContentDisplay(ContentDisplay.BOTTOM); rb_foodexpenses.setContentDisplay(ContentDisplay.BOTTOM);
		rb_communicationexpenses.setContentDisplay(ContentDisplay.BOTTOM); rb_other2.setContentDisplay(ContentDisplay.BOTTOM);
		rb_tuition.setId("学費"); rb_syugakuhi.setId("修学費");//id()はSendEventHandler(),Rb1EventHandler()で使う
		rb_foodexpenses.setId("食費"); rb_communicationexpenses.setId("通信費");
		rb_other2.setId("その他の支出");

		// All ten buttons share one group, so at most one category across income and expenditure
		// is selected at a time.
		ToggleGroup tg2 = new ToggleGroup();//全てのラジオボタンにつくグループ
		rb_katei.setToggleGroup(tg2); rb_scholarship1.setToggleGroup(tg2);
		rb_scholarship2.setToggleGroup(tg2); rb_employmentincome.setToggleGroup(tg2);
		rb_other1.setToggleGroup(tg2); rb_tuition.setToggleGroup(tg2);
		rb_syugakuhi.setToggleGroup(tg2); rb_foodexpenses.setToggleGroup(tg2);
		rb_communicationexpenses.setToggleGroup(tg2); rb_other2.setToggleGroup(tg2);
		//イベント登録
		Rb1EventHandler rb1ehandler = new Rb1EventHandler();
		rb_katei.addEventHandler(ActionEvent.ANY, rb1ehandler);
		rb_scholarship1.addEventHandler(ActionEvent.ANY, rb1ehandler);
		rb_scholarship2.addEventHandler(ActionEvent.ANY, rb1ehandler);
		rb_employmentincome.addEventHandler(ActionEvent.ANY, rb1ehandler);
		rb_other1.addEventHandler(ActionEvent.ANY, rb1ehandler);
		rb_tuition.addEventHandler(ActionEvent.ANY, rb1ehandler);
		rb_syugakuhi.addEventHandler(ActionEvent.ANY, rb1ehandler);
		rb_foodexpenses.addEventHandler(ActionEvent.ANY, rb1ehandler);
		rb_communicationexpenses.addEventHandler(ActionEvent.ANY, rb1ehandler);
		rb_other2.addEventHandler(ActionEvent.ANY, rb1ehandler);

		Label label3 = new Label("日付を入力してください");
		year_tf = new TextField();
		// The prompt text is only a hint, not a value. An empty year field yields "", which fails
		// parsing in SendEventHandler.
		year_tf.setPromptText("2023");
		year_tf.setPrefWidth(70);
		Label nen = new Label("年");
		combo_month.setPromptText("1"); //プロンプトテキストのコンボボックス
		// Because the combo is editable, its value can be typed text or null when nothing is
		// chosen. Both reach Integer.parseInt, which throws NumberFormatException for either
		// non-numeric text or null.
		combo_month.setEditable(true); //月の入力は予め配列にある選択肢以外に直接入力ができる
		combo_month.setPrefWidth(70);
		Label tsuki = new Label("月");
		combo_day.setPromptText("30");
		combo_day.setEditable(true);
		combo_day.setPrefWidth(70);
		Label hi = new Label("日");

		ObservableList<String> months = combo_month.getItems(); //月を格納する配列
		months.add("1");
		months.add("2");
		months.add("3");
		months.add("4");
		months.add("5");
		months.add("6");
		months.add("7");
		months.add("8");
		months.add("9");
		months.add("10");
		months.add("11");
		months.add("12");
		ObservableList<String> days = combo_day.getItems();//日を格納する配列
		days.add("1");
		days.add("2");
		days.add("3");
		days.add("4");
		days.add("5");
		days.add("6");
		days.add("7");
		days.add("8");
		days.add("9");
		days.add("10");
		days.add("11");
		days.add("12");
		days.add("13");
		days.add("14");
		days.add("15");
		days.add("16");
		days.add("17");
		days.add("18");
		days.add("19");
		days.add("20");
		days.add("21");
		days.add("22");
		days.add("23");
		days.add("24");
		days.add("25");
		days.add("26");
		days.add("27");
		days.add("28");
		days.add("29");
		days.add("30");
		days.add("31");

		Label label4 = new Label("収入と支出の種類を入力してください（その他を選んだ場合のみ）");
		Label label8 = new Label("種類：");
		kind_tf = new TextField();
		kind_tf.setPromptText("ここに内容を入力してください");
		Label label12 = new Label("金額を入力してください");
		Label label9 = new Label("金額：");
		money_tf = new TextField();
		money_tf.setPromptText("ここに金額を入力してください");

		send_bt = new Button("送信");
		// No handler has run yet, so rb is always null here and the button always starts disabled.
		// Only Rb1EventHandler enables it, and it sets rb first, so SendEventHandler never runs
		// with a null rb.
		if(rb == null) send_bt.setDisable(true); //rbが初期化されていない時はsend_btをdisableにする

		Label noticemsg = new Label("(注意：ラジオボタンを押さないと送信ボタンは有効になりません)");
		SendEventHandler sendhandler =new SendEventHandler();
		send_bt.addEventHandler(ActionEvent.ANY, sendhandler); //送信ボタンを押すことでSendEventHandlerが発動

		// This label is reused for status: SendEventHandler sets it back to this black text on
		// success and to a red error text on failure.
		error_msg = new Label("正常に動作しています");
		Font font20 = new Font(20);
		error_msg.setFont(font20);


		income_lbs[0] = new Label("収入の詳細");
		income_lbs[0].setFont(font30);
		income_lbs[0].setTextFill(Color.BLUE);


		income_lbs[1] = new Label("家庭からの給付");
		income_lbs[2] = new Label("日本学生支援機構の奨学金");
		income_lbs[3] = new Label("それ以外の奨学金");
		income_lbs[4] = new Label("給料");
		income_lbs[5] = new Label("その他の収入");

		// The sum fields are still 0 here, so every amount label starts as 0円.
		income_lbs[6] = new Label(this.katei + "円");
		income_lbs[7] = new Label(this.scholarship1 + "円");
		income_lbs[8] = new Label(this.scholarship2 + "円");
		income_lbs[9] = new Label(this.employmentincome + "円");
		income_lbs[10] = new Label(this.other1 + "円");

		expenditure_lbs[0] = new Label("支出の詳細");//集計シーンの支出のメッセージ
		expenditure_lbs[0].setFont(font30);
		expenditure_lbs[0].setTextFill(Color.TOMATO);
		expenditure_lbs[1] = new Label("学費　　　　　　　　　　");
		expenditure_lbs[2] = new Label("修学費");
		expenditure_lbs[3] = new Label("食費");
		expenditure_lbs[4] = new Label("通信費");
		expenditure_lbs[5] = new Label("その他の支出");

		expenditure_lbs[6] = new Label(this.tuition + "円");
		expenditure_lbs[7] = new Label(this.syugakuhi + "円");
		expenditure_lbs[8] = new Label(this.foodexpenses + "円");
		expenditure_lbs[9] = new Label(this.communicationexpenses + "円");
		expenditure_lbs[10] = new Label(this.other2 + "円");


		// These start at 0円 because goukei is still zero. SendEventHandler rebuilds both texts
		// after every accepted entry.
		goukei_lbs[0] = new Label("収入合計：" + goukei[0] + "円"); //集計シーンの合計メッセージ
		goukei_lbs[1] = new Label("支出合計：" + goukei[1] + "円");

		// Filling all five slots up front lets SendEventHandler call setText on any index without
		// a null check.
		for(int i = 0; i < 5; i++) {
			history[i] = new Label("---------"); //最大5つまでの履歴保存をするため。
		}



		Separator separator1 = new Separator();
		separator1.setMaxWidth(500);
		Separator separator2 = new Separator();
		separator2.setMaxWidth(500);
		Separator separator3 = new Separator();
		separator3.setMaxWidth(500);


		//メインシーンを構成するパネル
		GridPane gp2 = new GridPane();
		gp2.add(msg5,0,0); gp2.add(top_msg, 1, 0);
		gp2.add(msg3, 2, 0); gp2.add(iv, 3, 0);

		GridPane gp3 = new GridPane();
		gp3.add(rb_katei, 0, 0); gp3.add(rb_scholarship1, 1, 0);
		gp3.add(rb_scholarship2, 2, 0); gp3.add(rb_employmentincome, 3, 0);
		gp3.add(rb_other1, 4, 0);
		gp3.setHgap(20);

		GridPane gp4 = new GridPane();
		gp4.add(rb_tuition, 0, 0); gp4.add(rb_syugakuhi, 1, 0);
		gp4.add(rb_foodexpenses, 2, 0); gp4.add(rb_communicationexpenses, 3, 0);
		gp4.add(rb_other2, 4, 0);
		gp4.setHgap(20);

		GridPane gp5 = new GridPane();
		gp5.add(year_tf, 0, 0); gp5.add(nen, 1,0);
		gp5.add(combo_month, 2, 0); gp5.add(tsuki,3,0);
		gp5.add(combo_day,4,0); gp5.add(hi,5,0);
		gp5.setHgap(5);


		GridPane gp6 = new GridPane();
		gp6.add(label8, 0, 0); gp6.add(kind_tf, 1, 0);

		GridPane gp7 = new GridPane();
		gp7.add(label9, 0, 0); gp7.add(money_tf, 1, 0);


		FlowPane fp = new FlowPane();
		fp.getChildren().add(gp2);fp.setAlignment(Pos.TOP_CENTER);

		VBox lp = new VBox();
		ObservableList<Node> nodes1 = lp.getChildren();
		nodes1.add(fp);nodes1.add(label1);
		nodes1.add(gp3);nodes1.add(label2);
		nodes1.add(gp4); nodes1.add(label3);
		nodes1.add(gp5);nodes1.add(label4);
		nodes1.add(gp6);
		nodes1.add(label12);
		nodes1.add(gp7);nodes1.add(send_bt);
		nodes1.add(noticemsg);
		nodes1.add(error_msg);
		lp.setPadding(new Insets(10));
		lp.setSpacing(10);

		BorderPane bp1 = new BorderPane();
		bp1.setTop(menubar);
		bp1.setCenter(lp);
		bp1.setBackground(null);

		//以下、集計シーンを構成するパネル
		GridPane gp8 = new GridPane(); //収入のメッセージリスト
		gp8.add(income_lbs[1],0,0); gp8.add(income_lbs[2],0,1);
		gp8.add(income_lbs[3],0,2); gp8.add(income_lbs[4],0,3);
		gp8.add(income_lbs[5],0,4); gp8.add(income_lbs[6],1,0);
		gp8.add(income_lbs[7],1,1); gp8.add(income_lbs[8],1,2);
		gp8.add(income_lbs[9],1,3); gp8.add(income_lbs[10],1,4);
		gp8.setHgap(5); //列の間のスペース
		gp8.setVgap(10); //行の間のスペース

		GridPane gp9 = new GridPane(); //支出のメッセージリスト
		gp9.add(expenditure_lbs[1],0,0); gp9.add(expenditure_lbs[2],0,1);
		gp9.add(expenditure_lbs[3],0,2); gp9.add(expenditure_lbs[4],0,3);
		gp9.add(expenditure_lbs[5],0,4); gp9.add(expenditure_lbs[6],1,0);
		gp9.add(expenditure_lbs[7],1,1); gp9.add(expenditure_lbs[8],1,2);
		gp9.add(expenditure_lbs[9],1,3); gp9.add(expenditure_lbs[10],1,4);
		gp9.setHgap(5); //列の間のスペース
		gp9.setVgap(10); //行の間のスペース

		GridPane gp10 = new GridPane(); //集計シーンの合計メッセージ
		gp10.add(goukei_lbs[0],0,0); gp10.add(goukei_lbs[1],1,0);
		gp10.setHgap(20); //列の間のスペース


		VBox lp8 = new VBox(); //集計シーン全般
		ObservableList<Node> nodes2 = lp8.getChildren();
		nodes2.add(income_lbs[0]);nodes2.add(gp8);
		nodes2.add(separator1);
		nodes2.add(expenditure_lbs[0]);nodes2.add(gp9);
		nodes2.add(separator2);
		nodes2.add(gp10);
		nodes2.add(separator3);
		// The five history labels are added in index order, so their on-screen order is fixed.
		// After the ring wraps, the newest entry appears in whichever slot held the oldest one.
		nodes2.addAll(history);
		lp8.setPadding(new Insets(10));
		lp8.setSpacing(10); //行間を10離す
		lp8.setBackground(null);



		Scene s1 = new Scene(bp1); //メインシーン
		s1.setFill(Color.LIGHTSALMON); //背景色の設定
		// The summary scene gets a fixed 250x600 size, while the main scene sizes itself from its
		// content.
		Scene s2 = new Scene(lp8, 250, 600); //集計シーンを250x600pxに設定
		s2.setFill(Color.NAVAJOWHITE);
		stage.setScene(s1); //メインシーンを表示するステージ
		stage.setTitle("奨学金継続手続き効率化アプリ"); //タイトルを設定
		// The summary window is a separate Stage shown next to the primary one, so both windows
		// stay visible together.
		Stage stage2 = new Stage(); //集計シーンを表示する専用のステージ
		stage2.setScene(s2);
		stage2.setTitle("収支の計算結果を表示");

		stage.show();
		stage2.show();
	}


	private class MenuEventHandler implements EventHandler<ActionEvent>{

		public void handle(ActionEvent event) {
			// The target is the RadioMenuItem that bubbled the event. Any id other than income,
			// which here can only be expenditure, takes the else branch.
			if(((RadioMenuItem)event.getTarget()).getId().equals("income")) { //収入を選択した場合
				top_msg.setText("収入"); //メインシーンの上部中央のメッセージを入れ替え
				iv.setImage(im_income); //同様。画像を入れ替える
				//収入に関するラジオボタンを選択可能にする
				rb_katei.setDisable(false); rb_scholarship1.setDisable(false);
				rb_scholarship2.setDisable(false); rb_employmentincome.setDisable(false);
				rb_other1.setDisable(false);
				//支出に関するラジオボタンはdisableに
				rb_tuition.setDisable(true); rb_syugakuhi.setDisable(true);
				rb_foodexpenses.setDisable(true); rb_communicationexpenses.setDisable(true);
				rb_other2.setDisable(true);
			}else { //支出を選択した場合
				top_msg.setText("支出");//メインシーンの上部中央のメッセージを入れ替え
				iv.setImage(im_expenditure); //同様
				//収入に関するラジオボタンをdisableに
				rb_katei.setDisable(true); rb_scholarship1.setDisable(true);
				rb_scholarship2.setDisable(true); rb_employmentincome.setDisable(true);
				rb_other1.setDisable(true);
				//支出に関するラジオボタンを選択可能にする
				rb_tuition.setDisable(false); rb_syugakuhi.setDisable(false);
				rb_foodexpenses.setDisable(false); rb_communicationexpenses.setDisable(false);
				rb_other2.setDisable(false);
			}
		}
	}

	private class Rb1EventHandler implements EventHandler<ActionEvent>{

		public void handle(ActionEvent event) {
			// Enabling send here is the only path that turns it on, and rb is assigned on the next
			// line before any send can happen.
			send_bt.setDisable(false);
			rb = (RadioButton)event.getTarget(); //どのラジオボタンが押されたか取得
			String id = rb.getId();


			// For the two "other" categories, the field is cleared and unlocked so the user can
			// type a description; for every other category it is locked and shows the category id.
			if(id.equals("その他の収入") || id.equals("その他の支出")) { //ラジオボタンがその他を選択したとき
				kind_tf.setText("");
				kind_tf.setDisable(false);
			}else{                                            //どのラジオボタンを選択したか文字入力する
				// Because the field is disabled, the finally block in SendEventHandler leaves this
				// text in place, so it survives across sends.
				kind_tf.setText(id);
				kind_tf.setDisable(true);
			}
		}
	}
	private class SendEventHandler implements EventHandler<ActionEvent>{
		public void handle(ActionEvent event) {
			// rb cannot be null here, because the button is only enabled after a category button
			// has set it.
			String id = rb.getId();
			int x = 0, y = 0, z = 0; //プログラムに含まれるString型の日付を数値にして使うための変数

			String year = year_tf.getText(); //TextFieldから年を取得
			String month = combo_month.getValue(); //コンボボックスから月を選択
			String day = combo_day.getValue(); //コンボボックスから日を選択



			// All parsing and range checks run before any sum is changed, so a rejected entry
			// leaves every total and history label as it was.
			try {
				// The amount is parsed first, then year, month and day. The first non-numeric or
				// out-of-int-range text throws and jumps straight to the catch.
				int money = Integer.parseInt(money_tf.getText()); //金額を入力 直接入力可。数値でない場合は例外発生
				x = Integer.parseInt(year);
				y = Integer.parseInt(month);
				z = Integer.parseInt(day);
				// The non-short-circuit | still gives the right boolean. Throwing
				// NumberFormatException on purpose sends range failures to the same catch as parse
				// failures. The year has no range check, so any int is accepted.
				if(y < 1 | 12 < y) throw new NumberFormatException(); //月の制限
				if(z < 1 | 31 < z) throw new NumberFormatException(); //日の制限
				// Zero and negative amounts are rejected, so the sums can never decrease.
				if(money < 1) throw new NumberFormatException(); //金額の制限
				// These are separate ifs rather than else-if, but the ten ids are distinct, so at
				// most one block runs per send.
				if(id.equals("家庭からの給付")) {
					katei = katei + money; //積み上げ式
					// Example: the first 3000 entered for 家庭からの給付 moves katei from 0 to 3000 and
					// goukei[0] from 0 to 3000, and income_lbs[6] becomes 3000円.
					goukei[0] = goukei[0] + money;
					income_lbs[6].setText(katei + "円"); //家庭からの給付の詳細メッセージ更新
				}
				if(id.equals("日本学生支援機構の奨学金")) {
					scholarship1 = scholarship1 + money;
					goukei[0] = goukei[0] + money;
					income_lbs[7].setText(scholarship1 + "円"); //日本学生支援機構の奨学金の詳細メッセージ更新
				}
				if(id.equals("それ以外の奨学金")) {
					scholarship2 = scholarship2 + money;
					goukei[0] = goukei[0] + money;
					income_lbs[8].setText(scholarship2 + "円"); //それ以外の奨学金の詳細メッセージ更新
				}
				if(id.equals("給料")) {
					employmentincome = employmentincome + money;
					goukei[0] = goukei[0] + money;
					income_lbs[9].setText(employmentincome + "円"); //給料の詳細メッセージ更新
				}
				if(id.equals("その他の収入")) {
					other1 = other1 + money;
					goukei[0] = goukei[0] + money;
					income_lbs[10].setText(other1 + "円"); //その他の収入の詳細メッセージ更新
				}

				if(id.equals("学費")) {
					tuition = tuition + money;
					goukei[1] = goukei[1] + money;
					expenditure_lbs[6].setText(tuition + "円");
				}
				if(id.equals("修学費")) {
					syugakuhi = syugakuhi + money;
					goukei[1] = goukei[1] + money;
					expenditure_lbs[7].setText(syugakuhi + "円");
				}
				if(id.equals("食費")) {
					foodexpenses = foodexpenses + money;
					goukei[1] = goukei[1] + money;
					expenditure_lbs[8].setText(foodexpenses + "円");
				}
				if(id.equals("通信費")) {
					communicationexpenses = communicationexpenses + money;
					goukei[1] = goukei[1] + money;
					expenditure_lbs[9].setText(communicationexpenses + "円");
				}

				if(id.equals("その他の支出")) {
					other2 = other2 + money;
					goukei[1] = goukei[1] + money;
					expenditure_lbs[10].setText(other2 + "円");
				}

				// Both totals are redrawn on every accepted entry, even though only one of them
				// changed.
				goukei_lbs[0].setText("収入合計：" + goukei[0] + "円"); //収入合計と支出合計の詳細メッセージ更新
				goukei_lbs[1].setText("支出合計：" + goukei[1] + "円");

				// Only the two "other" categories add kind_tf's text in brackets. For the fixed
				// categories the id already names the entry.
				if(id.equals("その他の収入") || id.equals("その他の支出")) { //今まで書いたシステムのままではその他の収支の詳細がわからないので
					//そこだけ別で作成する
					history[history_number].setText(year + "年" + month + "月" + day + "日" + id + "（" + kind_tf.getText() + "）：" + money + "円");
					//その他を選んだ場合だけ、種類を入力するテキストフィールドに入力した内容も表示できるようにする
				}else {
					// year, month and day are inserted as the raw strings that were read, not the
					// parsed ints, so "04" stays "04" in the line.
					history[history_number].setText(year + "年" + month + "月" + day + "日" + id + "：" + money + "円");
				}

				// Example: after the fifth accepted send, history_number goes from 4 to 5 and
				// resets to 0, so the sixth entry overwrites slot 0. Rejected entries never reach
				// this point, so they do not advance the ring.
				++history_number; //最大5つまでカウントする
				if(history_number == 5) history_number = 0;



				// This restores the normal text and colour after an earlier error.
				error_msg.setText("正常に動作しています"); //エラーなく入力ができた場合に書く
				error_msg.setTextFill(Color.BLACK);
			}catch(NumberFormatException e) {//エラーが出ないように月と日の例外をまとめて
				error_msg.setText("エラー：日付または金額が正しく入力されていません"); //エラーが出た場合にエラーを通知
				error_msg.setTextFill(Color.RED);
			}finally {
				//テキストフィールドとコンボボックスのリセット
				year_tf.setText("");
				// The combos are left holding "" rather than null. If the user sends again without
				// choosing, parseInt("") fails, so a date must be entered every time.
				combo_month.setValue("");
				combo_day.setValue("");
				// Only an enabled field, meaning an "other" category, is cleared. A locked field
				// keeps the category id that Rb1EventHandler wrote into it.
				if(kind_tf.isDisable() == false) kind_tf.setText("");
				money_tf.setText("");
			}

		}
	}
	public static void main(String args[]) {
		// launch creates the Application instance and calls start on the JavaFX application
		// thread, where all the handlers above also run.
		launch(args);
	}
}
